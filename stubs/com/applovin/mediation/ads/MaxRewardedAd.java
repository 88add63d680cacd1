// Stand-in for AppLovin MAX's MaxRewardedAd: one instance per unit id; loadAd() of a non-empty unit
// makes it ready and reports a loaded REWARDED MaxAd, an empty unit a load failure; showAd() of a
// ready ad reports displayed, the reward, then hidden. All on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public final class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = instances.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                ad = new MaxAd(MaxAdFormat.REWARDED);
                if (listener != null)
                    listener.onAdLoaded(ad);
            }
            else
            if (listener != null)
                listener.onAdLoadFailed(adUnitId, new MaxError("No ad unit"));
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        final MaxAd shown = ad;
        if (shown == null || listener == null)
            return;
        ad = null;
        final MaxRewardedAdListener l = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> l.onAdDisplayed(shown));
        handler.post(() -> l.onUserRewarded(shown, new MaxReward()));
        handler.post(() -> l.onAdHidden(shown));
    }
}
