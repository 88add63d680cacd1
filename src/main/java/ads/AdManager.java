/*
 * Builds ad provider instances by id for the fragment's slot array. It refuses id 6 while slots 0,
 * 4 or 5 are filled, and refuses ids 0, 4 and 5 while slot 6 is filled. The AdMob-backed ids share
 * one lazily created unit table, and a GDPR flag is written to default preferences before any
 * provider is chosen.
 */
package ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valdaren.android.cards.belote.lite.R;

import tables.AdUnitTable;

/**
 * Ad Manager
 */
public class AdManager extends AdFragment {

    /**
     * Ad set, created on first use
     */
    public AdUnitTable adSet;

    public final AdBase createAd(int providerId, boolean subjectToGdpr) {
        // The preference is written only when the flag is true, and commit writes it
        // synchronously, so it is stored before the provider is built.
        if (subjectToGdpr) {
            // Set subjectToGdpr in preferences
            SharedPreferences.Editor editor =
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            editor.putString("IABConsent_SubjectToGDPR", subjectToGdpr ? "1" : "0");
            editor.commit();
        }

        // Provider 6 is never combined with providers 0, 4 and 5
        if ((providerId == 6 && (hasAd(0) || hasAd(4) || hasAd(5)))
                || ((providerId == 0 || providerId == 4 || providerId == 5)
                && hasAd(6))) {
            // Example: with ads[5] filled and providerId 6, the first clause holds and no provider
            // is created.
            return null;
        }

        // Ids 0, 4 and 5 differ only in which resource set of banner, interstitial and rewarded
        // units they pass; ids 1, 3 and any other value return null.
        switch (providerId) {
            case 0:
                return new AdMobProvider(R.string.admob_banner_ad_unit,
                        R.string.admob_interstitial_ad_unit,
                        R.string.admob_rewarded_ad_unit, getAdSet());
            case 4:
                return new AdMobProvider(R.string.admob_banner_second_ad_unit,
                        R.string.admob_interstitial_second_ad_unit,
                        R.string.admob_rewarded_second_ad_unit, getAdSet());
            case 5:
                return new AdMobProvider(R.string.admob_banner_third_ad_unit,
                        R.string.admob_interstitial_third_ad_unit,
                        R.string.admob_rewarded_third_ad_unit, getAdSet());
            case 2:
                return new ApsAdProvider();
            case 6:
                return new MaxProvider();
            default:
                return null;
        }
    }

    /**
     * Created on the first call and reused afterwards, so every AdMob provider built here shares
     * this one table.
     */
    public final AdUnitTable getAdSet() {
        if (adSet == null) {
            adSet = new AdUnitTable(2);
        }

        return adSet;
    }
}
