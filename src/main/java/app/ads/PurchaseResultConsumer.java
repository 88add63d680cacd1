/*
 * Posts a final owned-purchases result to the surface view's event queue as a TwoArgumentTask of
 * kind 11.
 */
package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.function.BiConsumer;

public final class PurchaseResultConsumer implements BiConsumer {
    public final Billing billing;

    public PurchaseResultConsumer(final Billing billing) {
        this.billing = billing;
    }

    @Override
    public void accept(Object purchasesResult, Object stillEmpty) {
        billing.activity.surfaceView.queueEvent(new TwoArgumentTask(billing, purchasesResult, 11));
    }
}
