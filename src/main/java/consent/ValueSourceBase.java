/*
 * Base for keyed value sources that hold a context, ad settings and a kind. Subclasses must give
 * getKey, and may override any of the four type getters, each of which returns 0 otherwise.
 */
package consent;

import android.content.Context;

import settings.AdSettings;

/**
 * A keyed value source; subclasses give the key and override the types they use.
 */
public abstract class ValueSourceBase {
    public final Context context;
    public final AdSettings adSettings;
    public final int kind;

    public ValueSourceBase(Context context, AdSettings adSettings, int kind) {
        this.context = context;
        this.adSettings = adSettings;
        this.kind = kind;
    }

    public abstract String getKey();

    public byte getPrimaryType() {
        return 0;
    }

    public byte getSecondaryType() {
        return 0;
    }

    public byte getTertiaryType() {
        return 0;
    }

    public byte getQuaternaryType() {
        return 0;
    }
}
