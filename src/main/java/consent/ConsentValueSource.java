/*
 * Supplies a value source whose key and two type codes depend on mode: mode 0 takes the first
 * consent key from the app config registry with types 2 and 3, and any other mode takes the second
 * key with types 1 and 0.
 */
package consent;

import android.content.Context;

import config.AppConfigRegistry;

import settings.AdSettings;

public final class ConsentValueSource extends ValueSourceBase {

    /**
     * Selects which key and type values are used
     */
    public final int mode;

    @Override
    public final String getKey() {
        return mode == 0 ? AppConfigRegistry.getInstance().keys.getFirstConsentKey()
                : AppConfigRegistry.getInstance().keys.getSecondConsentKey();
    }

    public ConsentValueSource(Context ctx, AdSettings adSettings, int mode) {
        super(ctx, adSettings, 0);
        this.mode = mode;
    }

    @Override
    public final byte getPrimaryType() {
        return mode == 0 ? (byte) 2 : (byte) 1;
    }

    @Override
    public final byte getSecondaryType() {
        return mode == 0 ? (byte) 3 : (byte) 0;
    }
}
