package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;

/**
 * Starts the two-stage SKU query with filter code 0. DeferredBillingCall kind 0 then issues code 1
 * and merges both answers.
 */
public final class SkuQueryRunnable implements Runnable {
    public final Billing billing;
    public final String[] skus;
    public final int[] types;
    public final long delayMillis;

    public SkuQueryRunnable(final Billing billing,
                            final String[] skus,
                            final int[] types,
                            final long delayMillis) {
        this.billing = billing;
        this.skus = skus;
        this.types = types;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        final Billing billing0 = this.billing;
        final String[] skus0 = this.skus;
        final int[] types0 = this.types;
        final long delayMillis0 = this.delayMillis;
        Objects.requireNonNull(billing0);
        final int count = skus0.length;
        // An empty skus array throws ArrayIndexOutOfBoundsException here, before any query is
        // made.
        final String firstSku = skus0[0];
        billing0.requestSkuDetails(0,
                billing0.filterSkusByType(skus0, types0, 0),
                new DeferredBillingCall(billing0,
                        skus0,
                        types0,
                        delayMillis0,
                        0));
    }
}
