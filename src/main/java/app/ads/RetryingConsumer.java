package app.ads;

import android.util.Log;
import android.view.View;

import com.valdaren.android.cards.common.Billing;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Decides after each answer whether to retry or to finish. Retries are scheduled on the surface
 * view; the final answer goes to resultHandler.
 */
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
        final Billing billing0 = this.billing;
        final Predicate validator0 = this.validator;
        final int retries0 = this.retries;
        final long delayMillis0 = this.delayMillis;
        final Consumer callback0 = this.callback;
        final BiConsumer resultHandler0 = this.resultHandler;
        Objects.requireNonNull(billing0);
        final boolean test = validator0.test(obj);
        // Retry while the predicate holds and retries remain
        if (test && retries0 > 0) {
            Log.i("Billing", "Needs to retry within " + delayMillis0 + " ms");
            final View view =  billing0.activity.surfaceView;
            final Runnable retryTask =
                    new RetryQueryRunnable(billing0, callback0, validator0,
                            resultHandler0, delayMillis0, retries0);
            // postDelayed runs the retry on the view's UI thread, after delayMillis0.
            view.postDelayed(retryTask, delayMillis0);
        } else {
            // Reached on a non-matching answer, or when retries hit 0. test is true only in the
            // second case, where retries ran out while still matching.
            resultHandler0.accept(obj, test);
        }
    }
}
