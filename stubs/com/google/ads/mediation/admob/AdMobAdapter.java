// Stand-in for Google Mobile Ads SDK's AdMobAdapter: only the key under which AdRequest keeps the
// AdMob network extras (e.g. npa).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
