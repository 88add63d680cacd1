// Stand-in for AppLovin MAX's MaxAd: a loaded ad, known by its format.
package com.applovin.mediation;

public final class MaxAd {
    private final MaxAdFormat format;

    public MaxAd(MaxAdFormat format) {
        this.format = format;
    }

    public MaxAdFormat getFormat() {
        return format;
    }
}
