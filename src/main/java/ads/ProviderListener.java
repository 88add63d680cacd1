package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * {@link AdListener} used with {@link AdMobProvider}
 */
public final class ProviderListener extends AdListener {

    public final AdMobProvider owner;

    public ProviderListener(AdMobProvider adProvider) {
        owner = adProvider;
    }

    /**
     * Every callback reports on ad type 1. The event tells them apart: 0 failed, 1 loaded, 2 closed,
     * 3 clicked or opened.
     */
    @Override
    public void onAdClicked() {
        owner.notifyEvent(1, 3);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        owner.notifyEvent(1, 0);
    }

    @Override
    public void onAdLoaded() {
        owner.notifyEvent(1, 1);
    }

    @Override
    public void onAdOpened() {
        // Reported the same way as a click
        owner.notifyEvent(1, 3);
    }

    @Override
    public void onAdClosed() {
        owner.notifyEvent(1, 2);
    }
}
