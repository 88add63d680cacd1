package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;

/**
 * One retry step: re-issues the query with one retry fewer and double the delay. For example, 3
 * retries at 1000 ms become 2 at 2000 ms.
 */
public final class RetryQueryRunnable implements Runnable {
    public final Billing billing;
    public final j$.util.function.Consumer callback;
    public final j$.util.function.Predicate validator;
    public final j$.util.function.BiConsumer resultHandler;
    public final long delayMillis;
    public final int retries;

    public RetryQueryRunnable(final Billing billing,
                              final j$.util.function.Consumer callback,
                              final j$.util.function.Predicate validator,
                              final j$.util.function.BiConsumer resultHandler,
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
        final Billing billing0 = this.billing;
        final j$.util.function.Consumer callback0 = this.callback;
        final j$.util.function.Predicate validator0 = this.validator;
        final j$.util.function.BiConsumer resultHandler0 = this.resultHandler;
        final long delayMillis0 = this.delayMillis;
        final int retries0 = this.retries;

        Objects.requireNonNull(billing0);
        // The new consumer goes through callback, so the next answer is tested again by the same
        // validator and reaches the same resultHandler.
        final j$.util.function.Consumer consumer =
                new RetryingConsumer(billing0,
                        validator0,
                        retries0 - 1,
                        delayMillis0 * 2L,
                        callback0,
                        resultHandler0);
        callback0.accept(consumer);
    }
}
