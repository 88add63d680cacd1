// Stand-in for Google Mobile Ads SDK's FullScreenContentCallback: show/dismiss events of
// interstitial and rewarded ads, all empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
