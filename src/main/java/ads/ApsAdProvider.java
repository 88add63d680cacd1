/*
 * Registers the app with Amazon Publisher Services and two banner slot groups, then passes the
 * user's consent and the consent SDK's ad vendor list to it. Only initialize and setConsent do
 * work: loading, showing, readiness and every ad type check are inert, so the class never displays
 * ads itself. initialize starts an asynchronous consent info request whose success callback stores
 * the providers and re-runs setConsent with the current consent value.
 */
package ads;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;
import com.valdaren.android.cards.belote.lite.R;
import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link AdBase} using Amazon Publisher Services
 */
public final class ApsAdProvider extends AdBase {

    /**
     * Ad providers
     */
    public List<AdProvider> providers;

    @Override
    public void load() {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void initialize() {
        // Without an app key nothing is registered, no consent request is made, and providers
        // stays null.
        String apsKey = getResourceString(R.string.amazon_aps_app_key);
        if (apsKey != null) {
            // Called for its effect of initialising the SDK with the key and app context; the
            // returned instance is not kept.
            AdRegistration.getInstance(apsKey, activity.getApplicationContext());
            AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);

            // Each group gets a phone banner of 320x50 and a tablet banner of 728x90, each only if
            // its key resource is non-empty; a group is still added even when both keys are empty.
            AdRegistration.SlotGroup admobSlotGroup = new AdRegistration.SlotGroup("aps-admob-slot");
            String apsBannerKey = getResourceString(R.string.amazon_aps_banner_key);
            if (apsBannerKey != null) {
                admobSlotGroup.addSlot(new DTBAdSize(320, 50, apsBannerKey));
            }
            String apsBannerTabletKey = getResourceString(R.string.amazon_aps_banner_tablet_key);
            if (apsBannerTabletKey != null) {
                admobSlotGroup.addSlot(new DTBAdSize(728, 90, apsBannerTabletKey));
            }
            AdRegistration.addSlotGroup(admobSlotGroup);

            AdRegistration.SlotGroup maxSlotGroup = new AdRegistration.SlotGroup("aps-max-slot");
            String apsMaxBannerKey = getResourceString(R.string.amazon_aps_max_banner_key);
            if (apsMaxBannerKey != null) {
                maxSlotGroup.addSlot(new DTBAdSize(320, 50, apsMaxBannerKey));
            }
            String apsMaxBannerTabletKey = getResourceString(R.string.amazon_aps_max_banner_tablet_key);
            if (apsMaxBannerTabletKey != null) {
                maxSlotGroup.addSlot(new DTBAdSize(728, 90, apsMaxBannerTabletKey));
            }
            AdRegistration.addSlotGroup(maxSlotGroup);

            final ConsentInformation consentInformation =
                    ConsentInformation.getInstance(activity);
            String[] publisherIds = { getResourceString(R.string.admob_publisher_id) };
            // The success callback may run after setConsent was already called directly; it
            // re-applies the stored consent so the vendor list is sent once providers are known.
            // On failure providers stays null and no vendor list is sent.
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // User's consent status successfully updated.
                    providers = consentInformation.getAdProviders();
                    setConsent(consent);
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // User's consent status failed to update.
                }
            });
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setConsent(boolean consent) {
        this.consent = consent;
        AdRegistration.setCMPFlavor(AdRegistration.CMPFlavor.GOOGLE_CMP);
        // An explicit yes or no is always sent, chosen only by the boolean.
        AdRegistration.setConsentStatus(consent ? AdRegistration.ConsentStatus.EXPLICIT_YES :
                AdRegistration.ConsentStatus.EXPLICIT_NO);
        if (providers != null) {
            List<Integer> adIds = new ArrayList<>();
            for (AdProvider provider : providers) {
                // Provider ids are parsed as decimal integers; a non-numeric id throws
                // NumberFormatException and ends the loop before setVendorList runs.
                adIds.add(Integer.parseInt(provider.getId()));
            }
            AdRegistration.setVendorList(adIds);
        }
    }

    @Override
    public boolean canShow(int timeWithoutAdMs) {
        return false;
    }

    @Override
    public boolean isRewarded() {
        return false;
    }

    @Override
    public boolean isInterstitial() {
        return false;
    }

    @Override
    public boolean isBanner() {
        return false;
    }
}
