// Stand-in for Google Mobile Ads SDK's InitializationStatus: the (empty) result of initialization.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
