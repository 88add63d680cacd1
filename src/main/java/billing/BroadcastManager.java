package billing;

import android.content.Context;

/** Holds the context and the receiver that turns purchase broadcasts into listener calls. */
public final class BroadcastManager {
    public final Context context;
    public final PurchasesBroadcastReceiver receiver;

    public BroadcastManager(final Context context, final PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new PurchasesBroadcastReceiver(this, listener);
    }
}
