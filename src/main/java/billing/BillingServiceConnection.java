package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.f_2;
import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.internal.play_billing.zza;

/**
 * Connection to the Play Store's billing service. Once bound it asks the service which API
 * versions it supports to set the client's feature flags, then reports the setup as finished.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final BillingClientImpl client;
    public final BillingClientStateListener listener;

    public BillingServiceConnection(final BillingClientImpl client,
                                    final BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder binder) {
        zza.zza("BillingClient", "Billing service connected.");
        final BillingClientImpl client = this.client;
        final IInAppBillingService service = IInAppBillingService.Stub.asInterface(binder);
        final String packageName = client.f.getPackageName();
        client.service = service;
        // API versions: 3 subscriptions, 5 subscription update, 6 extra buy intent params, 9
        // account ids, 10 pending purchases, 12 multi-item purchases, 14 offer tokens, 15 SKU
        // package name.
        client.i = service.isBillingSupported(3, packageName, "subs") == 0;
        client.j = service.isBillingSupported(5, packageName, "subs") == 0;
        client.l = service.isBillingSupported(6, packageName, "inapp") == 0;
        client.m = service.isBillingSupported(9, packageName, "inapp") == 0;
        client.r = service.isBillingSupported(10, packageName, "inapp") == 0;
        client.q = service.isBillingSupported(12, packageName, "inapp") == 0;
        client.o = service.isBillingSupported(14, packageName, "inapp") == 0;
        client.p = service.isBillingSupported(15, packageName, "inapp") == 0;
        client.a = 2;
        this.listener.onBillingSetupFinished(f_2.k);
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        zza.zzb("BillingClient", "Billing service disconnected.");
        this.client.service = null;
        this.client.a = 0;
        this.listener.onBillingServiceDisconnected();
    }
}
