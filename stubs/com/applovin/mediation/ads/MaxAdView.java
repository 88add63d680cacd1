// Stand-in for AppLovin MAX's MaxAdView: a plain FrameLayout whose loadAd() of a non-empty unit
// reports a loaded BANNER MaxAd, an empty unit a load failure, on the main looper. It keeps the
// extra parameters, local extra parameters, auto refresh and destroyed state in public fields.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public final class MaxAdView extends FrameLayout {
    public final Map<String, String> extraParameters = new HashMap<>();
    public final Map<String, Object> localExtraParameters = new HashMap<>();
    public boolean autoRefresh = true;
    public boolean destroyed;
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void loadAd() {
        final MaxAdViewAdListener l = listener;
        if (l == null)
            return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty())
                l.onAdLoaded(new MaxAd(MaxAdFormat.BANNER));
            else
                l.onAdLoadFailed(adUnitId, new MaxError("No ad unit"));
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
