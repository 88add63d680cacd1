package app.ads;

import com.applovin.exoplayer2.d.b0_2;
import com.valdaren.android.cards.common.Billing;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.Objects;

/**
 * Wraps the given consumer, billing and retries in a b0_2 task for runWhenConnected. It is called
 * for the first query and again on every retry.
 */
public final class PurchaseCallbackConsumer implements j$.util.function.Consumer {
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
        billing0.runWhenConnected(new b0_2(billing0,
                (j$.util.function.Consumer)callback,
                retries0,
                2));
     }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
