// Stand-in for AppLovin MAX's MaxReward: the reward a rewarded ad hands (the app reads nothing
// from it).
package com.applovin.mediation;

public final class MaxReward {
}
