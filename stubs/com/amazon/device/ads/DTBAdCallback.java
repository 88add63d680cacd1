// Stand-in for Amazon APS SDK's DTBAdCallback: the result of a bid.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse adResponse);
}
