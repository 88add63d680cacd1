// Stand-in for AppLovin's ExoPlayer g_2 with its nested a_2: only the static c(a_2, long) that
// app.ads.BillingActionTask's default branch calls; it has nothing to do here.
package com.applovin.exoplayer2.b;

public final class g_2 {

    public static final class a_2 {

        public static void c(a_2 tracker, long timeMillis) {
        }
    }
}
