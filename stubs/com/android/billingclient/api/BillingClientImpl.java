// Stand-in for Play Billing's BillingClientImpl: the state the app's inlined connect steps use (a
// state 0 disconnected, 1 connecting, 2 connected, 3 closed; d the broadcast manager; h the
// service connection), the owned purchases query b(type), e(result) and f(callable, ...).
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import billing.BillingServiceConnection;
import billing.BroadcastManager;
import billing.PurchasesUpdatedListener;

import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingClientImpl extends b_2 {
    public int a;
    public final BroadcastManager d;
    public BillingServiceConnection h;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PlayBillingLibrary");
        thread.setDaemon(true);
        return thread;
    });

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.a = 0;
        this.b = "3.0.0";
        this.f = context.getApplicationContext();
        this.d = new BroadcastManager(this.f, listener);
    }

    @Override
    public boolean a() {
        return a == 2 && service != null;
    }

    /** The owned purchases of the given type ("inapp" or "subs"), as the service reports them. */
    public Purchase.PurchasesResult b(String type) {
        if (!a()) {
            return new Purchase.PurchasesResult(f_2.l, new ArrayList<Purchase>());
        }
        Bundle bundle = service.getPurchases(3, f.getPackageName(), type);
        BillingResult result = new BillingResult();
        result.a = zza.zzd(bundle, "BillingClient");
        result.b = zza.zze(bundle, "BillingClient");
        return new Purchase.PurchasesResult(result,
                result.a == 0 ? zza.zzh(bundle, "BillingClient") : new ArrayList<Purchase>());
    }

    @Override
    public void e(BillingResult result) {
        d.receiver.listener.onPurchasesUpdated(result, new ArrayList<Purchase>());
    }

    @Override
    public Future f(Callable callable, long timeoutMs, final Runnable onTimeout) {
        final Future future = executor.submit(callable);
        if (onTimeout != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }
}
