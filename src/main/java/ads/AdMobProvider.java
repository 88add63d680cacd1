/*
 * Loads and shows Google Mobile Ads banners, interstitials and rewarded ads, and reports results
 * through notifyEvent using the codes listed below. When slot is 0, banner and interstitial loads
 * first send an Amazon APS bid request. The bid callbacks store any rendering bundle in the shared
 * AdUnitTable and then start the real AdMob load, whose request buildAdRequest fills from that
 * table. Separate callback classes set and clear the interstitialAd and rewardedAd fields, and the
 * show methods act only while those are non-null. The banner view is created once, on the first
 * banner load, and then follows the activity lifecycle calls.
 */
package ads;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.amazon.admob_adapter.APSAdMobCustomBannerEvent;
import com.amazon.admob_adapter.APSAdMobCustomInterstitialEvent;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBLoadException;
import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.valdaren.android.cards.belote.lite.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.safedk.android.internal.special.SpecialsBridge;
import tables.AdUnitTable;

// Ad types: 0 interstitial, 1 banner, 2 rewarded.
// Events: 0 failed, 1 loaded, 2 closed, 4 reward earned.
public final class AdMobProvider extends AdBase {
    public static final int DEFAULT_INDEX = 0;
    /**
     * These are string resource ids, not unit ids; each use resolves them through
     * getResourceString, and a null result is logged and treated as a failed load.
     */
    public final int bannerUnitRes;
    public final int interstitialUnitRes;
    public final int rewardedUnitRes;
    /**
     * Set by RewardedLoadCallback on a successful load and cleared by RewardedContentCallback on
     * show, show failure or dismissal, so a new load is needed before the next show.
     */
    public RewardedAd rewardedAd = null;
    public AdUnitTable bundles = null;
    /**
     * Null until the first load(1) with a unit id; while null, showBanner returns false and the
     * lifecycle methods do nothing.
     */
    public AdView bannerView = null;
    public InterstitialAd interstitialAd = null;

    public AdMobProvider(int _bannerUnit, int _interstitialUnit, int _rewardUnit, AdUnitTable _bundles) {
        bannerUnitRes = _bannerUnit;
        interstitialUnitRes = _interstitialUnit;
        rewardedUnitRes = _rewardUnit;
        bundles = _bundles;
    }


    @Override
    public final boolean hideBanner() {
        if (bannerView != null)
            bannerView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public final void initialize() {
        // The SDK is initialized, muted and set to zero volume only when slot is 0; any other slot
        // returns without touching it.
        if (slot != 0)
            return;

        MobileAds.initialize(activity, new AdMobInitListener());
        MobileAds.setAppMuted(true);
        MobileAds.setAppVolume(0.0f);
    }

    @Override
    public final void onDestroy() {
        if (bannerView != null)
            bannerView.destroy();
    }

    @Override
    public final void onPause() {
        if (bannerView != null)
            bannerView.pause();
    }

    @Override
    public final void onResume() {
        if (bannerView != null)
            bannerView.resume();
    }

    @Override
    public final void setConsent(boolean _consent) {
        // The value is only stored here; buildAdRequest reads it when each request is built, so a
        // change affects later loads but not ones already sent.
        consent = _consent;
    }

    /**
     * Returns true when a load or bid request was started, not when an ad arrived; results come
     * later through the callbacks. Unknown types and missing unit ids give false.
     */
    @Override
    public final boolean load(int adType) {
        if (adType == 1) {
            if (bannerView == null) {
                String unit = this.getResourceString(bannerUnitRes);
                if (unit == null)
                    Log.w("AdMobProvider", "No banner AD unit Id found");
                else {
                    bannerView = new AdView(activity.getApplicationContext());

                    // The size comes from the admob_banner_type string: "FULL_BANNER" or
                    // "LEADERBOARD" select those sizes, and any other value falls back to
                    // AdSize.BANNER.
                    String type = activity.getResources().getString(R.string.admob_banner_type);
                    bannerView.setAdSize(
                                "FULL_BANNER".equals(type) ? AdSize.FULL_BANNER :
                                "LEADERBOARD".equals(type) ? AdSize.LEADERBOARD :
                                AdSize.BANNER);
                    bannerView.setAdUnitId(unit);
                    bannerView.setAdListener(new ProviderListener(this));

                    // Without an ad_container in the layout, the view is still kept and loaded but
                    // never attached, so it cannot appear on screen.
                    ViewGroup container = activity.findViewById(R.id.ad_container);
                    if (container != null)
                        container.addView(bannerView);
                }
            }
            if (bannerView == null) {
                Log.w("AdMobProvider", "No banner found");
                return false;
            }
            // With slot 0 the AdMob load is deferred to BannerBidCallback, which runs after the
            // APS bid succeeds or fails; other slots load the banner directly.
            if (slot == 0) {
                AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.ADMOB));
                // Clearing the old bundle first means a failed bid leaves no earlier APS data for
                // BannerBidCallback's request to pick up.
                bundles.bannerBundle = null;

                DTBAdRequest bannerRequest = new DTBAdRequest();
                bannerRequest.putCustomTarget("aps_privacy", "1--");
                bannerRequest.setSlotGroup("aps-admob-slot");
                try {
                    bannerRequest.loadSmartBanner(new BannerBidCallback(this));
                }
                catch (DTBLoadException e) {
                    return false;
                }
            }
            else {
                bannerView.loadAd(buildAdRequest(1));
            }
            return true;
        }
        if (adType == 0) {
            if (slot == 0) {
                AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.ADMOB));
                bundles.interstitialBundle = null;

                String interstitialKey = this.getResourceString(R.string.amazon_aps_intertstitial_key);
                // Without an APS interstitial key, nothing is requested at slot 0 and false is
                // returned.
                if (interstitialKey != null) {
                    DTBAdRequest interstitialRequest = new DTBAdRequest();
                    interstitialRequest.putCustomTarget("aps_privacy", "1--");
                    interstitialRequest.setSizes(new DTBAdSize.DTBInterstitialAdSize(interstitialKey));
                    interstitialRequest.loadAd(new InterstitialBidCallback(this));
                    return true;
                }
                return false;
            }
            return loadInterstitial();
        }
        if (adType == 2) {
            String unit = this.getResourceString(rewardedUnitRes);
            if (unit == null)
                Log.w("AdMobProvider", "No rewarded AD unit Id found");
            else {
                final AdRequest adRequest = buildAdRequest(2);
                RewardedAd.load(activity, unit, adRequest, new RewardedLoadCallback(this));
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
        bannerView.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public final boolean showInterstitial() {
        if (interstitialAd == null)
            return false;

        SpecialsBridge.interstitialAdShow(interstitialAd, activity);
        return true;
    }

    @Override
    public final boolean showRewarded() {
        if (rewardedAd == null)
            return false;

        SpecialsBridge.rewardedAdShow(rewardedAd, activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                notifyEvent(2, 4);
            }
        });
        return true;
    }

    /**
     * Adds npa=1 to the AdMob extras when consent is false. Type 1 or 0 attaches the matching APS
     * bundle from the table, which may be null if no bid succeeded. Every request asks AppLovin to
     * mute audio. For example, consent false with type 2 yields npa=1 plus the AppLovin extras and
     * no APS bundle.
     */
    public final AdRequest buildAdRequest(int adType) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        if (!consent)
            extras.putString("npa", "1");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        if (adType == 1)
            builder.addCustomEventExtrasBundle(APSAdMobCustomBannerEvent.class, bundles.bannerBundle);
        else
        if (adType == 0)
            builder.addCustomEventExtrasBundle(APSAdMobCustomInterstitialEvent.class, bundles.interstitialBundle);

        // AppLovin mediation extras
        builder.addNetworkExtrasBundle(ApplovinAdapter.class, new AppLovinExtras.Builder().setMuteAudio(true).build());
        return builder.build();
    }

    public final boolean loadInterstitial() {
        String unit = this.getResourceString(interstitialUnitRes);
        if (unit == null)
            Log.w("AdMobProvider", "No interstitial AD unit Id found");
        else {
            InterstitialAd.load(activity, unit, buildAdRequest(0), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd _interstitialAd) {
                    interstitialAd = _interstitialAd;
                    // The ad is handed to the APS adapter only when an APS rendering bundle is
                    // present in the table.
                    if (AdMobProvider.this.bundles.interstitialBundle != null) {
                        APSAdMobCustomInterstitialEvent.setAdMobInterstitial(interstitialAd);
                    }
                    // The content callback is installed before the loaded event is sent, so it is
                    // already in place if the event handler shows the ad at once.
                    interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(AdMobProvider.this));

                    AdMobProvider.this.notifyEvent(0, 1);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    interstitialAd = null;
                    AdMobProvider.this.notifyEvent(0, 0);
                }
            });
            return true;
        }
        return false;
    }
}
