// Stand-in for Play Billing's BillingClient base: the members the app reads through it. b is the
// library version, f the context, service the bound billing service, i j l m o p q r the feature
// flags set when the service connects (see billing.BillingServiceConnection).
package com.android.billingclient.api;

import android.content.Context;

import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class b_2 {
    public String b;
    public Context f;
    public IInAppBillingService service;
    public boolean i;
    public boolean j;
    public boolean l;
    public boolean m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;

    /** True when connected to the billing service. */
    public abstract boolean a();

    /** Reports result, with no purchases, to the client's PurchasesUpdatedListener. */
    public abstract void e(BillingResult result);

    /** Runs callable on a background executor; onTimeout, if given, runs on the main thread when
     * it has not finished after timeoutMs. */
    public abstract Future f(Callable callable, long timeoutMs, Runnable onTimeout);
}
