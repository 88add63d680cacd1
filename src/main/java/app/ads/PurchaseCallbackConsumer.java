package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Wraps the given consumer, billing and retries in an OwnedPurchasesTask for runWhenConnected. It is called
 * for the first query and again on every retry.
 */
public final class PurchaseCallbackConsumer implements Consumer {
    public final Billing billing;
    public final int retries;

    public PurchaseCallbackConsumer(final Billing billing,
                                    final int retries) {
        this.billing = billing;
        this.retries = retries;
    }

    @Override
    public void accept(Object callback) {
        Objects.requireNonNull(billing);
        billing.runWhenConnected(new OwnedPurchasesTask(billing, (Consumer) callback, retries, 2));
    }
}
