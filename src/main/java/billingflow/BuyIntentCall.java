/*
 * Callable that asks client.service for a buy intent Bundle for one SKU whenever it is called. The
 * kind set at construction picks the service call. The params constructor always sets kind 1 and
 * takes the type from the details.
 */
package billingflow;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Asks the billing service for a buy intent Bundle. Kind 0 buys details as type; kind 1 (the
 * params form) buys the subscription details in place of params.oldSku.
 */
public final class BuyIntentCall implements Callable<Bundle> {
    public final int kind;
    public final b_2 client;
    public final FlowParams params;
    public final SkuDetails details;
    public final String type;

    public BuyIntentCall(final b_2 client, final FlowParams params, final SkuDetails details) {
        this.kind = 1;
        this.client = client;
        this.params = params;
        this.details = details;
        // The type is read from details here, so details must not be null for this constructor.
        this.type = details.getType();
    }

    public BuyIntentCall(final b_2 client, final SkuDetails details, final String type, final int kind) {
        this.kind = kind;
        this.client = client;
        this.params = null;
        this.details = details;
        this.type = type;
    }

    @Override
    public Bundle call() {
        final String packageName = this.client.f.getPackageName();
        // Kind 1 replaces params.oldSku with the details' SKU, sending it as a one-element list.
        // Any other kind, including 0, uses getBuyIntent, and params is null there and never read.
        switch (this.kind) {
            case 1:
                return this.client.service.getBuyIntentToReplaceSkus(5, packageName,
                        Collections.singletonList(this.params.oldSku), this.details.getSku(), this.type);
            default:
                return this.client.service.getBuyIntent(3, packageName, this.details.getSku(), this.type);
        }
    }
}
