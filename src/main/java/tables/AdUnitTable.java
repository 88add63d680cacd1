package tables;

import android.os.Bundle;

/**
 * Ad set shared by the AdMob providers: the rendering bundles of the latest Amazon bids
 */
public final class AdUnitTable {

    /**
     * Number of bundles held
     */
    public final int size;

    /**
     * Rendering bundle of the latest banner bid, or null
     */
    public Bundle bannerBundle;

    /**
     * Rendering bundle of the latest interstitial bid, or null
     */
    public Bundle interstitialBundle;

    public AdUnitTable(int size) {
        this.size = size;
    }
}
