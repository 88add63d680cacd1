// Stand-in for Amazon APS SDK's DTBAdResponse: a won bid, described by its rendering Bundle.
package com.amazon.device.ads;

import android.os.Bundle;

public final class DTBAdResponse {
    private final Bundle renderingBundle;

    DTBAdResponse(Bundle renderingBundle) {
        this.renderingBundle = renderingBundle;
    }

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }
}
