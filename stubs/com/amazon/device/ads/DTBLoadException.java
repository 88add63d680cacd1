// Stand-in for Amazon APS SDK's DTBLoadException: a bid request that cannot start.
package com.amazon.device.ads;

public final class DTBLoadException extends Exception {
    public DTBLoadException(String message) {
        super(message);
    }
}
