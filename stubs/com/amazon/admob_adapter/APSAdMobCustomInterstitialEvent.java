// Stand-in for Amazon APS's AdMob adapter APSAdMobCustomInterstitialEvent: the key under which an
// AdMob AdRequest keeps the interstitial bid's rendering Bundle; keeps the AdMob interstitial it is
// handed in the public static field adMobInterstitial.
package com.amazon.admob_adapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class APSAdMobCustomInterstitialEvent {
    public static InterstitialAd adMobInterstitial;

    public static void setAdMobInterstitial(InterstitialAd interstitialAd) {
        adMobInterstitial = interstitialAd;
    }
}
