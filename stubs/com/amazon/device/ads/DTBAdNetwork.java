// Stand-in for Amazon APS SDK's DTBAdNetwork: the mediating networks the app names.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    ADMOB,
    MAX
}
