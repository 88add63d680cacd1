package app.ads;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.f_2;
import com.applovin.exoplayer2.b.g_2;
import com.valdaren.android.cards.common.Billing;

import java.util.Objects;

/**
 * Kind 1 must run after connection, so kind 0 wraps it in runWhenConnected.
 */
public final class BillingActionTask implements Runnable {
    public final int kind; // 0: rerun as kind 1 once connected, 1: report subscription support, other: AppLovin helper
    public final Object owner;
    public final long completionHandler;

    public BillingActionTask(final Object owner,
                             final long completionHandler,
                             final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.completionHandler = completionHandler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Billing billing = (Billing) this.owner;
                Objects.requireNonNull(billing);
                billing.runWhenConnected(new BillingActionTask(billing, this.completionHandler, 1));
                break;
            }
            case 1: {
                Billing billing = (Billing) this.owner;
                final BillingClientImpl client = billing.billingClient;
                // Not connected gives f_2.l. When connected, client.i picks f_2.k or f_2.h. The
                // result and completion handler are then queued on the surface view.
                BillingResult result = !client.a() ? f_2.l : (client.i ? f_2.k : f_2.h);
                billing.activity.surfaceView.queueEvent(new BillingHandlerTask(billing, result, this.completionHandler, 3));
                break;
            }
            default:
                // For other kinds, owner is a tracker, not a Billing.
                g_2.a_2.c((g_2.a_2) this.owner, this.completionHandler);
        }
    }
}
