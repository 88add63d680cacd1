/*
 * Callable that asks for a buy intent Bundle for one SKU. It passes an API version and an extra
 * params Bundle, both chosen by the caller, straight to the service.
 */
package billingflow;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

/** Asks the billing service for a buy intent Bundle at the given API version, with extra params. */
public final class ExtraParamsBuyIntentCall implements Callable<Bundle> {
    public final b_2 client;
    public final int apiVersion;
    public final SkuDetails details;
    public final String type;
    public final Bundle extraParams;

    public ExtraParamsBuyIntentCall(final b_2 client,
                                    final int apiVersion,
                                    final SkuDetails details,
                                    final String type,
                                    final Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.details = details;
        this.type = type;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // Nothing is derived here: each value is forwarded as given. The package name is read from
        // client.f when call runs, not at construction.
        return this.client.service.getBuyIntentExtraParams(this.apiVersion,
                this.client.f.getPackageName(), this.details.getSku(), this.type, this.extraParams);
    }
}
