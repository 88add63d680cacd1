package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * One retry step: re-issues the query with one retry fewer and double the delay. For example, 3
 * retries at 1000 ms become 2 at 2000 ms.
 */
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
        final Billing billing0 = this.billing;
        final Consumer callback0 = this.callback;
        final Predicate validator0 = this.validator;
        final BiConsumer resultHandler0 = this.resultHandler;
        final long delayMillis0 = this.delayMillis;
        final int retries0 = this.retries;

        Objects.requireNonNull(billing0);
        // The new consumer goes through callback, so the next answer is tested again by the same
        // validator and reaches the same resultHandler.
        final Consumer consumer =
                new RetryingConsumer(billing0,
                        validator0,
                        retries0 - 1,
                        delayMillis0 * 2L,
                        callback0,
                        resultHandler0);
        callback0.accept(consumer);
    }
}
