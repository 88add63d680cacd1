/*
 * Starts a SKU-details lookup for a list of SKUs. It queries the type-0 entries first, and the
 * kind 0 DeferredBillingCall then queries the type-1 entries and merges both answers before
 * reporting to completionHandler.
 */
package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;

public final class SkuQueryRunnable implements Runnable {
    public final Billing billing;
    public final String[] skus;
    public final int[] types;
    public final long completionHandler;

    public SkuQueryRunnable(final Billing billing,
                            final String[] skus,
                            final int[] types,
                            final long completionHandler) {
        this.billing = billing;
        this.skus = skus;
        this.types = types;
        this.completionHandler = completionHandler;
    }

    @Override
    public void run() {
        Objects.requireNonNull(billing);
        final String firstSku = skus[0];
        // completionHandler travels in the timeMillis slot of DeferredBillingCall.
        billing.requestSkuDetails(0, billing.filterSkusByType(skus, types, 0),
                new DeferredBillingCall(billing, skus, types, completionHandler, 0));
    }
}
