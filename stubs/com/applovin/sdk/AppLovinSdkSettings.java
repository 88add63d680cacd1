// Stand-in for AppLovin SDK's AppLovinSdkSettings: keeps the mute flag.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
