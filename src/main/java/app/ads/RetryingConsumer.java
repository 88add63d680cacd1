/*
 * Receives one query answer and either schedules a retry or hands the answer on, depending on the
 * validator and the remaining retries. A retry goes through RetryQueryRunnable, which builds the
 * next consumer with one fewer retry and double the delay.
 */
package app.ads;

import android.util.Log;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class RetryingConsumer implements Consumer {
    public final Billing billing;
    public final Predicate validator;
    public final int retries;
    public final long delayMillis;
    public final Consumer callback;
    public final BiConsumer resultHandler;

    public RetryingConsumer(final Billing billing,
                            final Predicate validator,
                            final int retries,
                            final long delayMillis,
                            final Consumer callback,
                            final BiConsumer resultHandler) {
        this.billing = billing;
        this.validator = validator;
        this.retries = retries;
        this.delayMillis = delayMillis;
        this.callback = callback;
        this.resultHandler = resultHandler;
    }

    @Override
    public void accept(final Object obj) {
        Objects.requireNonNull(billing);
        final boolean test = validator.test(obj);
        // Retry while the predicate holds and retries remain
        if (test && retries > 0) {
            Log.i("Billing", "Needs to retry within " + delayMillis + " ms");
            // retries and delayMillis are passed on unchanged, because RetryQueryRunnable
            // decrements and doubles them.
            final Runnable retryTask =
                    new RetryQueryRunnable(billing, callback, validator, resultHandler, delayMillis, retries);
            // postDelayed runs the retry on the view's UI thread, after delayMillis.
            billing.activity.surfaceView.postDelayed(retryTask, delayMillis);
        } else {
            // The second argument is the last validator outcome, so true here means the predicate
            // still held when the retries ran out.
            resultHandler.accept(obj, test);
        }
    }
}
