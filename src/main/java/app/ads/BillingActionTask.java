package app.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.f_2;
import com.valdaren.android.cards.common.Billing;

import java.util.Objects;

/**
 * Kind 1 must run after connection, so kind 0 wraps it in runWhenConnected.
 */
public final class BillingActionTask implements Runnable {
    public final int kind; // 0: rerun as kind 1 once connected, 1: report subscription support, other: AppLovin helper
    public final Object owner;
    public final long delayMillis;

    public BillingActionTask(final Object owner,
                             final long delayMillis,
                             final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Billing billing = (Billing)this.owner;
                final long delayMillis = this.delayMillis;
                Objects.requireNonNull(billing);
                billing.runWhenConnected(new BillingActionTask(billing,
                        delayMillis,
                        1));
                break;
            case 1:
                Billing billing1 = (Billing)this.owner;
                long delayMillis1 = this.delayMillis;
                final com.android.billingclient.api.b_2 biClient = billing1.billingClient;
                // Not connected gives f_2.l. When connected, biClient.i picks f_2.k or f_2.h. The
                // result and delay are then queued on the surface view.
                BillingResult result = !biClient.a() ?
                        f_2.l : (biClient.i ?
                        f_2.k : f_2.h);
                BillingHandlerTask task = new BillingHandlerTask(billing1, result, delayMillis1, 3);
                billing1.activity.surfaceView.queueEvent(task);
                break;
            default:
                // For other kinds, owner is a tracker, not a Billing.
                com.applovin.exoplayer2.b.g_2.a_2 tracker = (com.applovin.exoplayer2.b.g_2.a_2) this.owner;
                com.applovin.exoplayer2.b.g_2.a_2.c(tracker, this.delayMillis);
        }
    }
}
