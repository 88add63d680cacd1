// Stand-in for Amazon APS SDK's DTBAdNetworkInfo: wraps the mediating network.
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    public final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }
}
