/*
 * Gives a consumer the result of billingClient.b for one SKU type, chosen by index, on the thread
 * that runs the task.
 */
package app.ads;

import com.valdaren.android.cards.common.Billing;

import java.util.function.Consumer;

/**
 * Queries the owned purchases of type Billing.SKU_TYPES[skuCode] and hands the result to the
 * consumer.
 */
public final class OwnedPurchasesTask implements Runnable {
    public final int kind;
    public final Billing billing;
    public final Consumer consumer;
    public final int skuCode;

    public OwnedPurchasesTask(final Billing billing, final Consumer consumer, final int skuCode, final int kind) {
        this.kind = kind;
        this.billing = billing;
        this.consumer = consumer;
        this.skuCode = skuCode;
    }

    @Override
    public void run() {
        // skuCode indexes Billing.SKU_TYPES, so it must be within bounds or
        // ArrayIndexOutOfBoundsException is thrown; accept runs synchronously.
        consumer.accept(billing.billingClient.b(Billing.SKU_TYPES[skuCode]));
    }
}
