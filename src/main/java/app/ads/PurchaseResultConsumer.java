package app.ads;

import com.android.billingclient.api.Purchase;
import com.valdaren.android.cards.common.Billing;

import java.util.function.BiConsumer;

public final class PurchaseResultConsumer implements BiConsumer {
    public final Billing billing;

    public PurchaseResultConsumer(final Billing billing) {
        this.billing = billing;
    }

    /**
     * Final step of the retry chain: the purchases result is handed to the surface view's event
     * queue.
     */
    @Override
    public void accept(Object argument0, Object argument1) {
        Billing billing0 = this.billing;
        final Purchase.PurchasesResult listHolder = (Purchase.PurchasesResult) argument0;
        final Boolean status = (Boolean) argument1;
        billing0.activity.surfaceView.queueEvent(new TwoArgumentTask(billing0, listHolder, 11));
    }
}
