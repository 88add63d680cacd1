// Stand-in for Google Mobile Ads SDK's RewardedAd: load() of a non-empty unit hands a new ad to the
// callback, an empty unit fails; show() reports shown, hands the reward, then dismissed. All on
// the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, final String adUnitId, AdRequest request,
                            final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty())
                loadCallback.onAdLoaded(new RewardedAd());
            else
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No ad unit"));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback c = callback;
        Handler handler = new Handler(Looper.getMainLooper());
        if (c != null)
            handler.post(c::onAdShowedFullScreenContent);
        if (rewardListener != null)
            handler.post(() -> rewardListener.onUserEarnedReward(new RewardItem()));
        if (c != null)
            handler.post(c::onAdDismissedFullScreenContent);
    }
}
