// Stand-in for Google's consent SDK ConsentStatus: the status a consent update reports.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN
}
