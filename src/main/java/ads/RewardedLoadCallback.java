/*
 * Receives the result of AdMobProvider's rewarded load. A success stores the ad in the provider,
 * installs a RewardedContentCallback and reports event (2, 1); a failure reports (2, 0) and leaves
 * rewardedAd unchanged.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdMobProvider provider;

    public RewardedLoadCallback(AdMobProvider _provider) { provider = _provider; }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        provider.notifyEvent(2, 0);
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        provider.rewardedAd = ad;
        provider.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
        provider.notifyEvent(2, 1);
    }
}
