/*
 * Full-screen callback for AdMob rewarded ads; it reaches the provider through the load callback
 * that created it. Showing, failing to show and dismissal each clear rewardedAd, and only
 * dismissal reports the closed event (2, 2).
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedContentCallback extends FullScreenContentCallback {
    public final RewardedLoadCallback owner;

    public RewardedContentCallback(RewardedLoadCallback _owner) { owner = _owner; }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.provider.rewardedAd = null;
        owner.provider.notifyEvent(2, 2);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.provider.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.provider.rewardedAd = null;
    }
}
