// Stand-in for Google Mobile Ads SDK's AdView: a plain FrameLayout that "loads" an ad in process
// (a non-empty unit with a size succeeds, an empty unit fails) and answers its AdListener on the
// main looper.
// pause()/resume()/destroy() set the public fields paused and destroyed so tests can see them.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public boolean paused;
    public boolean destroyed;
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        if (listener == null)
            return;
        final boolean ok = adUnitId != null && !adUnitId.isEmpty() && adSize != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok)
                listener.onAdLoaded();
            else
                listener.onAdFailedToLoad(new LoadAdError(3, "No ad unit or ad size"));
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
