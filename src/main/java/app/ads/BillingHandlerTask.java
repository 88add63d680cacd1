/*
 * Runs one of two billing actions on the thread that executes it, chosen by kind. Kind 1 waits
 * until the billing client is connected, consumes the purchase, then passes the response code to
 * the GL thread. Any other kind takes the default branch and reports subscription support at once.
 */
package app.ads;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;
import com.valdaren.android.cards.common.Billing;

/**
 * Kind selects the body: 1 consumes the purchase (argument) at the billing service once connected
 * and reports its response code on the GL thread, 3 reports subscription support (argument a
 * BillingResult).
 */
public final class BillingHandlerTask implements Runnable {
    public final int kind;
    public final Billing billing;
    public final Object argument;
    public final long handler;

    public BillingHandlerTask(final Billing billing, final Object argument, final long handler, final int kind) {
        this.kind = kind;
        this.billing = billing;
        this.argument = argument;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                final Purchase purchase = (Purchase) argument;
                billing.runWhenConnected(() -> {
                    final BillingClientImpl client = billing.billingClient;
                    // When client.a() is false, f_2.l.a is reported and the service is not called.
                    final int code = !client.a() ? f_2.l.a : client.service.consumePurchase(
                            3, client.f.getPackageName(), purchase.getPurchaseToken());
                    // The report is queued on the surface view, so Billing.reportConsumeResponse
                    // runs on the GL thread and not inside the runWhenConnected callback; handler
                    // is passed through unchanged.
                    billing.activity.surfaceView.queueEvent(
                            () -> Billing.reportConsumeResponse(billing, code, handler));
                });
                break;
            }
            default:
                // Any kind other than 1 ends up here, and argument must then be a BillingResult or
                // the cast throws ClassCastException.
                Billing.reportSubsSupport(billing, (BillingResult) argument, handler);
                break;
        }
    }
}
