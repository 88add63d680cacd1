package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {

    /**
     * Analytics of the running activity, set in its onCreate
     */
    public static FirebaseAnalytics instance;
}
