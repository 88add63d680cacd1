/*
 * Loads and shows AppLovin MAX banners, interstitials and rewarded ads, and implements the MAX
 * listener interfaces itself, turning SDK callbacks into notifyEvent calls with the codes listed
 * below. Banner loads, and interstitial loads when an APS key exists, send an Amazon APS bid
 * first; the Max bid callbacks pass the result to the ad object and then load it. Load callbacks
 * find the ad type from the MaxAd format. Load failures give only a unit id, so they are matched
 * back against the configured unit strings. Consent is forwarded to AppLovin privacy settings as
 * soon as it is set.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBLoadException;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.valdaren.android.cards.belote.lite.R;

// Ad types: 0 interstitial, 1 banner, 2 rewarded.
// Events: 0 failed, 1 loaded, 2 closed, 3 clicked, 4 reward earned.
public final class MaxProvider extends AdBase implements MaxAdListener, MaxAdViewAdListener, MaxRewardedAdListener, MaxAdRevenueListener {
    public static final int DEFAULT_INDEX = 0;
    public final int bannerUnitRes;
    public final int interstitialUnitRes;
    public final int rewardedUnitRes;
    /**
     * Replaced by a new instance on every interstitial load; MaxInterstitialBidCallback loads
     * whichever instance is current when the bid returns.
     */
    public MaxInterstitialAd interstitialAd = null;
    /**
     * Created by the first banner load that finds a unit id, and reused afterwards.
     */
    public MaxAdView bannerView = null;
    public MaxRewardedAd rewardedAd = null;

    public MaxProvider() {
        bannerUnitRes = R.string.max_banner_ad_unit;
        interstitialUnitRes = R.string.max_interstitial_ad_unit;
        rewardedUnitRes = R.string.max_rewarded_ad_unit;
    }


    @Override
    public final boolean hideBanner() {
        if (bannerView != null)
            bannerView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public final void initialize() {
        // The mediation provider is set before initialization starts; muting waits for the
        // initialization callback.
        AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity.getApplicationContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                AppLovinSdk.getInstance(activity.getApplicationContext()).getSettings().setMuted(true);
            }
        });
    }

    @Override
    public final void onDestroy() {
        if (bannerView != null)
            bannerView.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
    }

    @Override
    public final void setConsent(boolean _consent) {
        // Consent true grants user consent and clears do-not-sell, and false does the reverse; the
        // age-restricted flag is set to false in both cases.
        consent = _consent;
        AppLovinPrivacySettings.setHasUserConsent(consent, activity.getApplicationContext());
        AppLovinPrivacySettings.setDoNotSell(!consent, activity.getApplicationContext());
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, activity.getApplicationContext());
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    /**
     * As in AdMobProvider, true means a request was started and results arrive through the
     * listener methods below. Unlike AdMobProvider, the banner path ignores slot and always bids
     * through APS.
     */
    @Override
    public final boolean load(int adType) {
        if (adType == 1) {
            if (bannerView == null) {
                String unit = this.getResourceString(bannerUnitRes);
                if (unit == null)
                    Log.w("MaxProvider", "No banner AD unit Id found");
                else {
                    bannerView = new MaxAdView(unit, activity);
                    bannerView.setListener(this);
                    // Auto-refresh is stopped right after creation, so the banner content changes
                    // only when load(1) is called again.
                    bannerView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    bannerView.stopAutoRefresh();

                    ViewGroup container = activity.findViewById(R.id.ad_container);
                    if (container != null)
                        container.addView(bannerView);
                }
            }
            if (bannerView == null) {
                Log.w("MaxProvider", "No banner found");
                return false;
            }

            AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.MAX));
            DTBAdRequest bannerRequest = new DTBAdRequest();
            bannerRequest.putCustomTarget("aps_privacy", "1--");
            bannerRequest.setSlotGroup("aps-max-slot");
            try {
                bannerRequest.loadSmartBanner(new MaxBannerBidCallback(this));
            }
            catch (DTBLoadException e) {
                // If the bid cannot be sent, the banner is loaded at once without APS data, and
                // the method still returns true.
                bannerView.loadAd();
            }
            return true;
        }
        if (adType == 0) {
            String unit = this.getResourceString(interstitialUnitRes);
            if (unit == null)
                Log.w("MaxProvider", "No interstitial AD unit Id found");
            else {
                // A new MaxInterstitialAd is made on every load; the earlier one is destroyed.
                if (interstitialAd != null)
                    interstitialAd.destroy();
                interstitialAd = new MaxInterstitialAd(unit, activity);
                // The provider itself receives load, display and revenue callbacks for every
                // instance it creates.
                interstitialAd.setListener(this);
                interstitialAd.setRevenueListener(this);

                String interstitialKey = this.getResourceString(R.string.amazon_aps_max_intertstitial_key);
                // With an APS key, MaxInterstitialBidCallback loads the ad once the bid completes;
                // without a key, the ad loads immediately.
                if (interstitialKey != null) {
                    AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.MAX));
                    DTBAdRequest adLoader = new DTBAdRequest();
                    adLoader.putCustomTarget("aps_privacy", "1--");
                    adLoader.setSizes(new DTBAdSize.DTBInterstitialAdSize(interstitialKey));
                    adLoader.loadAd(new MaxInterstitialBidCallback(this));
                }
                else
                    interstitialAd.loadAd();
                return true;
            }
        }
        if (adType == 2) {
            String unit = this.getResourceString(rewardedUnitRes);
            if (unit == null)
                Log.w("MaxProvider", "No rewarded AD unit Id found");
            else {
                rewardedAd = MaxRewardedAd.getInstance(unit, activity);
                rewardedAd.setListener(this);
                rewardedAd.loadAd();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean showBanner() {
        if (bannerView == null)
            return false;
        else {
            bannerView.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public final boolean showInterstitial() {
        // The isReady check stops a show while the ad is not loaded; in that case false is
        // returned and no event is sent.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
            return true;
        }
        return false;
    }

    @Override
    public final boolean showRewarded() {
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
            return true;
        }
        return false;
    }

    /**
     * Maps a MaxAd's format to this class's type codes: INTERSTITIAL gives 0, REWARDED gives 2,
     * and every other format, including banner, gives 1.
     */
    public final int formatIndex(MaxAd ad) {
        if (ad.getFormat().equals(MaxAdFormat.INTERSTITIAL)) {
            return 0;
        }
        if (ad.getFormat().equals(MaxAdFormat.REWARDED)) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        notifyEvent(formatIndex(ad), 3);
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    /**
     * Hiding is reported as the closed event for the ad's type; for example, a rewarded ad gives
     * notifyEvent(2, 2).
     */
    @Override
    public final void onAdHidden(MaxAd ad) {
        notifyEvent(formatIndex(ad), 2);
    }

    /**
     * Only the unit id is available here, so it is compared with each configured unit string in
     * turn, interstitial first, and the first match wins. An unknown id is reported with type -1.
     * For example, a failure on the banner unit gives notifyEvent(1, 0).
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        int n;
        if (adUnitId.equals(getResourceString(interstitialUnitRes)))
            n = 0;
        else
        if (adUnitId.equals(getResourceString(bannerUnitRes)))
            n = 1;
        else
        if (adUnitId.equals(getResourceString(rewardedUnitRes)))
            n = 2;
        else
            n = -1;

        notifyEvent(n, 0);
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        notifyEvent(formatIndex(ad), 1);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    /**
     * The reward-earned event is always reported for type 2.
     */
    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        notifyEvent(2, 4);
    }
}
