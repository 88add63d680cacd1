package analytics;

public final class AnalyticsConfig {

    /**
     * Flurry app key, or null when none is set
     */
    public static String flurryKey;
}
