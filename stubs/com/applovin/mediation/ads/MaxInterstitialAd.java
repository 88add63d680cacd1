// Stand-in for AppLovin MAX's MaxInterstitialAd: loadAd() of a non-empty unit makes it ready and
// reports a loaded INTERSTITIAL MaxAd, an empty unit a load failure; showAd() of a ready ad reports
// displayed, revenue, then hidden. All on the main looper. Local extra parameters are kept in a
// public field. destroy() drops the listeners and the loaded ad, so a destroyed ad reports nothing.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public final class MaxInterstitialAd {
    public final Map<String, Object> localExtraParameters = new HashMap<>();
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                ad = new MaxAd(MaxAdFormat.INTERSTITIAL);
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
        if (shown == null)
            return;
        ad = null;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null)
                listener.onAdDisplayed(shown);
        });
        handler.post(() -> {
            if (revenueListener != null)
                revenueListener.onAdRevenuePaid(shown);
        });
        handler.post(() -> {
            if (listener != null)
                listener.onAdHidden(shown);
        });
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        ad = null;
    }
}
