package config;

/**
 * Process-wide registry; the caller sets {@link #keys} before the consent sources read it.
 */
public final class AppConfigRegistry {
    private static final AppConfigRegistry INSTANCE = new AppConfigRegistry();

    public Keys keys;

    private AppConfigRegistry() {
    }

    public static AppConfigRegistry getInstance() {
        return INSTANCE;
    }

    public interface Keys {
        String getFirstConsentKey();

        String getSecondConsentKey();

        String getFirstTargetingKey();

        String getSecondTargetingKey();
    }
}
