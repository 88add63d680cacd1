package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Wraps the given consumer, billing and SKU type code in an OwnedPurchasesTask for
 * runWhenConnected. It is called for the first query and again on every retry.
 */
public final class PurchaseCallbackConsumer implements Consumer {
    public final Billing billing;
    public final int skuCode;

    public PurchaseCallbackConsumer(final Billing billing,
                                    final int skuCode) {
        this.billing = billing;
        this.skuCode = skuCode;
    }

    @Override
    public void accept(Object callback) {
        Objects.requireNonNull(billing);
        billing.runWhenConnected(new OwnedPurchasesTask(billing, (Consumer) callback, skuCode, 2));
    }
}
