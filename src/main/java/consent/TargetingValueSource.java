/*
 * Supplies a value source whose key and tertiary type depend on mode: mode 0 takes the first
 * targeting key with type 2, any other mode the second key with type 1, and the quaternary type is
 * 3 in every mode.
 */
package consent;

import android.content.Context;

import config.AppConfigRegistry;

import settings.AdSettings;

public final class TargetingValueSource extends ValueSourceBase {

    /**
     * Selects which key and type values are used
     */
    public final int mode;

    @Override
    public final String getKey() {
        return mode == 0 ? AppConfigRegistry.getInstance().keys.getFirstTargetingKey()
                : AppConfigRegistry.getInstance().keys.getSecondTargetingKey();
    }

    public TargetingValueSource(Context ctx, AdSettings adSettings, int mode) {
        super(ctx, adSettings, 1);
        this.mode = mode;
    }

    @Override
    public final byte getTertiaryType() {
        return mode == 0 ? (byte) 2 : (byte) 1;
    }

    @Override
    public final byte getQuaternaryType() {
        return 3;
    }
}
