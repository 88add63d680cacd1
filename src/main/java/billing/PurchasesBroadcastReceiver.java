/*
 * Turns each broadcast it receives into one onPurchasesUpdated call. The response code and debug
 * message go into a new BillingResult, and the purchase list is read from the same intent extras.
 */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zza;

/**
 * Receives com.android.vending.billing.PURCHASES_UPDATED and hands its response code, debug message
 * and purchases to the client's PurchasesUpdatedListener.
 */
public final class PurchasesBroadcastReceiver extends BroadcastReceiver {
    public final BroadcastManager manager;
    public final PurchasesUpdatedListener listener;
    public boolean registered;

    public PurchasesBroadcastReceiver(final BroadcastManager manager,
                                      final PurchasesUpdatedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final Bundle extras = intent.getExtras();
        final BillingResult result = new BillingResult();
        result.a = zza.zzd(extras, "BillingBroadcastManager");
        result.b = zza.zze(extras, "BillingBroadcastManager");
        // The listener is called synchronously inside onReceive, so it runs on whatever thread
        // delivers the broadcast.
        this.listener.onPurchasesUpdated(result, zza.zzh(extras, "BillingBroadcastManager"));
    }
}
