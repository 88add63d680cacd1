// Stand-in for Google Mobile Ads SDK's RewardItem: the reward a rewarded ad hands (the app reads
// nothing from it).
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
