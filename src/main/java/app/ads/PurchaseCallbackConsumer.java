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
        final Billing billing0 = this.billing;
        final int retries0 = this.retries;
        Objects.requireNonNull(billing0);
        billing0.runWhenConnected(new OwnedPurchasesTask(billing0,
                (Consumer)callback,
                retries0,
                2));
     }
}
