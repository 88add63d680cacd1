/*
 * Runs one scheduled retry: it re-issues the query through callback with a new RetryingConsumer
 * that has one fewer retry and twice the delay.
 */
package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class RetryQueryRunnable implements Runnable {
    public final Billing billing;
    public final Consumer callback;
    public final Predicate validator;
    public final BiConsumer resultHandler;
    public final long delayMillis;
    public final int retries;

    public RetryQueryRunnable(final Billing billing,
                              final Consumer callback,
                              final Predicate validator,
                              final BiConsumer resultHandler,
                              final long delayMillis,
                              final int retries) {
        this.billing = billing;
        this.callback = callback;
        this.validator = validator;
        this.resultHandler = resultHandler;
        this.delayMillis = delayMillis;
        this.retries = retries;
    }

    @Override
    public void run() {
        Objects.requireNonNull(billing);
        // For example, retries 5 and delay 500 give a consumer with 4 retries and 1000 ms, so the
        // next wait doubles; when retries reach 0 the chain stops.
        callback.accept(new RetryingConsumer(billing, validator, retries - 1, delayMillis * 2L, callback, resultHandler));
    }
}
