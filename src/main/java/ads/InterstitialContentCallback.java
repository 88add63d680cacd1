/*
 * Full-screen callback for AdMob interstitials. Once the ad is shown, it clears the provider's
 * interstitialAd, so showInterstitial returns false until a new load; dismissal and show failures
 * are ignored.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final AdMobProvider owner;

    public InterstitialContentCallback(AdMobProvider _owner) { owner = _owner; }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.interstitialAd = null;
    }
}
