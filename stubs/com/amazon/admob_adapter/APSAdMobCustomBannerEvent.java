// Stand-in for Amazon APS's AdMob adapter APSAdMobCustomBannerEvent: only the key under which an
// AdMob AdRequest keeps the banner bid's rendering Bundle.
package com.amazon.admob_adapter;

public final class APSAdMobCustomBannerEvent {
}
