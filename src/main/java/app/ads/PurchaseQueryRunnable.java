package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class PurchaseQueryRunnable implements Runnable {
    public final Billing billing;
    public final int responseCode;
    public final boolean delayed;

    public PurchaseQueryRunnable(final Billing billing,
                                 final int responseCode,
                                 final boolean delayed) {
        this.billing = billing;
        this.responseCode = responseCode;
        this.delayed = delayed;
    }

    @Override
    public void run() {
        Objects.requireNonNull(billing);
        final Consumer callback = new PurchaseCallbackConsumer(billing, responseCode);
        final Predicate validator = PurchaseSuccessPredicate.INSTANCE;
        final BiConsumer resultHandler = new PurchaseResultConsumer(billing);
        // When delayed, up to 5 retries wait 500, 1000, 2000, 4000 and 8000 ms, 15500 ms in total.
        // Otherwise the first answer is final.
        final int retries = (delayed ? 5 : 0);
        final Consumer retryConsumer =
                new RetryingConsumer(billing, validator, retries, 500L, callback, resultHandler);
        // Starts the first query; every retry goes back through callback with a fresh
        // RetryingConsumer.
        callback.accept(retryConsumer);
    }
}
