// Stand-in for Amazon APS SDK's MRAIDPolicy: the policy the app sets.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
