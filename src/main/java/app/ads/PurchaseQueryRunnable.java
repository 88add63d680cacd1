/*
 * Starts an owned-purchases query for one SKU type code and wires the retry chain around it.
 * PurchaseCallbackConsumer issues the query once connected, and RetryingConsumer decides on each
 * answer. PurchaseSuccessPredicate marks a successful but empty answer for retry, and
 * PurchaseResultConsumer posts the final answer to the surface view.
 */
package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class PurchaseQueryRunnable implements Runnable {
    public final Billing billing;
    public final int skuCode;
    public final boolean restore;

    public PurchaseQueryRunnable(final Billing billing,
                                 final int skuCode,
                                 final boolean restore) {
        this.billing = billing;
        this.skuCode = skuCode;
        this.restore = restore;
    }

    @Override
    public void run() {
        Objects.requireNonNull(billing);
        final Consumer callback = new PurchaseCallbackConsumer(billing, skuCode);
        final Predicate validator = PurchaseSuccessPredicate.INSTANCE;
        final BiConsumer resultHandler = new PurchaseResultConsumer(billing);
        // When restoring, up to 5 retries wait 500, 1000, 2000, 4000 and 8000 ms, 15500 ms in total.
        // Otherwise the first answer is final.
        final int retries = (restore ? 5 : 0);
        final Consumer retryConsumer =
                new RetryingConsumer(billing, validator, retries, 500L, callback, resultHandler);
        // Passing retryConsumer to callback issues the first query, and its answer goes to
        // retryConsumer.
        callback.accept(retryConsumer);
    }
}
