// Stand-in for AppLovin SDK's AppLovinSdkConfiguration: the (empty) result of initialization.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
