/*
 * Bridges Google Play Billing to native code: the public request methods post tasks onto the
 * activity's surfaceView, the static report helpers turn billing results into small status codes
 * for the native callbacks, and the listener methods react to setup, disconnection and purchase
 * updates. Requests that need the service go through runWhenConnected, which runs them at once
 * when connectionState is 2 and otherwise queues them in pendingRequests and starts a bind to the
 * Play Store billing service. onBillingSetupFinished drains that queue in order on success.
 * Purchase updates are checked against an RSA key from app resources before being forwarded.
 */
package com.valdaren.android.cards.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Base64;

import billing.BillingClientStateListener;
import billing.BillingServiceConnection;
import billing.BroadcastManager;
import billing.PurchasesBroadcastReceiver;
import billing.PurchasesUpdatedListener;
import billing.SkuDetailsQuery;
import billing.SkuDetailsResponseListener;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.valdaren.android.cards.belote.lite.R;
import com.google.android.gms.internal.play_billing.zza;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import app.ads.BillingActionTask;
import app.ads.BillingHandlerTask;
import app.ads.BuyFlowRunnable;
import app.ads.PurchaseQueryRunnable;
import app.ads.SkuQueryRunnable;
import app.ads.ThreeArgumentTask;
import app.ads.TwoArgumentTask;

public class Billing implements BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Indexed by the skuCode passed to requestSkuDetails, so code 0 selects "inapp" and 1 selects
     * "subs"; any other code throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] SKU_TYPES = { "inapp", "subs" };

    public final MainActivity activity;
    public final BillingClientImpl billingClient;

    /**
     * Only 0 and 2 are assigned here: 2 once setup reports a result whose a field is 0, and 0 at
     * construction and after a disconnect.
     */
    public int connectionState;
    /**
     * FIFO of actions waiting for setup; runWhenConnected appends and onBillingSetupFinished runs
     * them from the front.
     */
    public LinkedList<Runnable> pendingRequests;
    /**
     * Built lazily on the first purchase that needs verification, then reused for later ones.
     */
    public PublicKey publicKey;

    public Billing() {
        // Reads the static MainActivity.instance, so this must be constructed only after that
        // field is set.
        this.activity = MainActivity.instance;

        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        this.billingClient = new BillingClientImpl(this.activity, this);
        this.connectionState = 0;
        this.pendingRequests = new LinkedList<Runnable>();
        this.publicKey = null;
    }

    /** Reports the result of a consume request to the native side */
    public static void reportConsumeResponse(Billing self, int status, long completion_handler) {
        // Collapses the status to two values: 0 stays 0 and every other value, for example 7,
        // becomes 1.
        self.onConsumeResponse(
                status == 0 ? 0 : 1,
                completion_handler);
    }

    /** Reports the purchases delivered by a purchase update to the native side */
    public static void reportBuyCompletion(
            Billing self, BillingResult result, List<Purchase> purchases) {
        // Forwards result.a unchanged with restored set to false, so the native side treats these
        // as live purchase updates.
        self.onPurchases(result.a, purchases.toArray(new Purchase[0]), false);
    }

    public static void reportRestoredPurchases(Billing self, Purchase.PurchasesResult result) {
        // Same forwarding as reportBuyCompletion, but the status comes from result.b.a, the list
        // from result.a, and restored is true.
        self.onPurchases(result.b.a, result.a.toArray(new Purchase[0]), true);
    }

    public static void reportSubsSupport(Billing self, BillingResult result, long completion_handler) {
        final int code = result.a;
        // Maps result.a to three statuses: 0 and -2 give 0, 3 gives 1, anything else gives 2;
        // supported is true only for 0, so -2 yields status 0 with supported false.
        self.onSubsSupport(
                completion_handler,
                code == -2 || code == 0 ? 0 : (code != 3 ? 2 : 1),
                code == 0);
    }

    public static void reportSkuDetails(
            Billing self,
            long completion_handler,
            int status,
            ArrayList<SkuDetails> details) {
        // Same three-way mapping as reportSubsSupport without the -2 case: 0 gives 0, 3 gives 1,
        // and for example 6 gives 2.
        self.onSkuDetails(
                completion_handler,
                status != 0 ? (status != 3 ? 2 : 1) : 0,
                details.toArray(new SkuDetails[0]));
    }

    /**
     * Acknowledges a purchased item that has not been acknowledged yet.
     */
    public void acknowledge(Object pointer) {
        Purchase purchase = (Purchase)pointer;
        // Anything not yet in the PURCHASED state is ignored silently, with no callback to the
        // native side.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (purchase.isAcknowledged()) {
            return;
        }
        // The work runs later on the surfaceView's queue as a TwoArgumentTask tagged 9, so this
        // method returns before anything is sent.
        activity.surfaceView.post(new TwoArgumentTask(this, purchase, 9));
    }

    /**
     * Starts the purchase flow for the given product.
     */
    public void buy(Object pointer, String product) {
        // The pointer and product go through untouched; no state or acknowledgement check is made
        // here.
        activity.surfaceView.post(new BuyFlowRunnable(this, pointer, product, 0));
    }

    /**
     * Posts a BillingHandlerTask tagged 1 carrying the completion handler, but only for a purchase
     * in PURCHASED state that is not yet acknowledged; otherwise it returns and no completion is
     * reported.
     */
    public void consume(Object pointer, long completion_handler) {
        Purchase purchase = (Purchase)pointer;

        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        if (purchase.isAcknowledged()) {
            return;
        }

        activity.surfaceView.post(new BillingHandlerTask(
                this,
                purchase,
                completion_handler,
                1));
    }

    public void query(int[] skuCode, String[] skuId, long completion_handler) {
        // The runnable takes the id array before the code array, the reverse of this method's
        // parameter order; both must line up index for index, as filterSkusByType expects.
        activity.surfaceView.post(new SkuQueryRunnable(
            this,
            skuId,
            skuCode,
            completion_handler));
    }

    public void queryPurchases(int skuCode, boolean restore) {
        // The restore flag is passed through and later decides whether results are reported as
        // restored.
        activity.surfaceView.post(new PurchaseQueryRunnable(
            this,
            skuCode,
            restore));
    }

    public void querySubsSupport(long completion_handler) {
        // The task tagged 0 carries only the completion handler, which comes back through
        // reportSubsSupport.
        activity.surfaceView.post(new BillingActionTask(
                this,
                completion_handler,
                0));
    }

    /** Reports the result of a consume operation */
    private native void onConsumeResponse(int status, long completion_handler);

    /** Called when the BillingClient has just started */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // On any other result neither connectionState nor the queue is touched, so queued actions
        // wait for a later successful setup.
        if (result.a == 0) {
            this.connectionState = 2;
            while (true) {
                // Each action is removed before it runs; an action that calls runWhenConnected now
                // runs directly, since connectionState is already 2.
                Runnable action = this.pendingRequests.pollFirst();
                if (action == null) {
                    break;
                }
                action.run();
            }
        }
    }

    /** Informs whether the required subscription is supported by the system */
    private native void onSubsSupport(long completion_handler, int status, boolean supported);

    /** Informs when purchases are updated; purchases whose signature does not verify are dropped */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        final int status = result.a;

        // A null list returns without forwarding anything, so the native side gets no call for
        // that update.
        if (purchases == null) {
            return;
        }

        for (ListIterator<Purchase> it = purchases.listIterator(); it.hasNext(); ) {
            final Purchase purchase = it.next();

            // Items whose SKU starts with "android.test." skip signature checking and stay in the
            // list.
            boolean valid = purchase.getSku().startsWith("android.test.");
            if (!valid) {
                if (publicKey == null) {
                    final String pubkey = activity.getString(R.string.gplay_pubkey);
                    try {
                        // The resource holds a Base64 X.509 RSA public key; a missing algorithm or
                        // bad key spec is rethrown unchecked and aborts the whole update.
                        final byte[] keyBytes = Base64.decode(pubkey, Base64.DEFAULT);
                        publicKey = KeyFactory.getInstance("RSA")
                                .generatePublic(new X509EncodedKeySpec(keyBytes));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    } catch (InvalidKeySpecException e) {
                        throw new RuntimeException(e);
                    }
                }

                final PublicKey key = publicKey;
                final String originalJson = purchase.getOriginalJson();
                final String signature = purchase.getSignature();
                byte[] signatureBytes = null;
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input;
                    // signatureBytes then stays null and the purchase counts as invalid.
                    signatureBytes = Base64.decode(signature, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    // An undecodable signature leaves the purchase invalid
                }
                if (signatureBytes != null) {
                    try {
                        final Signature verifier = Signature.getInstance("SHA1withRSA");
                        verifier.initVerify(key);
                        // The signature covers the bytes of the original JSON exactly as received,
                        // hashed with SHA-1 and checked with RSA.
                        verifier.update(originalJson.getBytes());
                        valid = verifier.verify(signatureBytes);
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    } catch (InvalidKeyException | SignatureException e) {
                        // A failed verification leaves the purchase invalid
                    }
                }
            }

            if (!valid) {
                // Removal goes through the iterator, so the caller's list itself is filtered and
                // must be modifiable; with a test item and an item whose signature fails, only the
                // test item remains.
                it.remove();
            }
        }

        // Unlike the request methods, the filtered list and the untouched result are handed to
        // surfaceView.queueEvent as a ThreeArgumentTask tagged 4.
        this.activity.surfaceView.queueEvent(
                new ThreeArgumentTask(this, result, purchases, 4));
    }

    /**
     * Reports a list of purchases to the native side.
     * The last argument tells whether they come from a purchases query.
     */
    private native void onPurchases(int status, Purchase[] purchase, boolean restored);

    /** Called when a product details query completes. */
    private native void onSkuDetails(long completion_handler, int status, SkuDetails[] details);

    /** Called when the connection to the billing service is lost. */
    @Override
    public void onBillingServiceDisconnected() {
        // Resetting to 0 makes the next runWhenConnected call queue its action and start a new
        // connection.
        this.connectionState = 0;
    }

    /**
     * Keeps ids whose matching code equals type, in order; skuCodes must be at least as long as
     * skuIds. For ids {a,b,c}, codes {0,1,0} and type 0 the result is [a,c].
     */
    public final ArrayList<String> filterSkusByType(String[] skuIds, int[] skuCodes, int type) {
        final ArrayList<String> filtered = new ArrayList<String>();
        for (int i = 0; i < skuIds.length; ++i) {
            if (skuCodes[i] == type) {
                filtered.add(skuIds[i]);
            }
        }
        return filtered;
    }

    public final void requestSkuDetails(int skuCode, ArrayList<String> skuList, SkuDetailsResponseListener callback) {
        // An empty list is answered at once with a result whose a is 0 and b is empty, plus an
        // empty details list, without touching the connection.
        if (skuList.isEmpty()) {
            final BillingResult res = new BillingResult();
            res.a = 0;
            res.b = "";
            ArrayList<SkuDetails> details = new ArrayList<SkuDetails>();
            callback.onSkuDetailsResponse(res, details);
            return;
        }
        final String itemType = SKU_TYPES[skuCode];
        // Copying means later changes to the caller's list do not reach the queued query.
        final ArrayList<String> skus = new ArrayList<String>(skuList);
        if (itemType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        final SkuDetailsQuery params = new SkuDetailsQuery();
        params.skuType = itemType;
        params.skuList = skus;
        this.runWhenConnected(new ThreeArgumentTask(this, params, callback, 5));
    }

    public final void runWhenConnected(Runnable action) {
        if (this.connectionState == 2) {
            // Runs synchronously on the calling thread when already connected.
            action.run();
        } else {
            this.pendingRequests.addLast(action);
            // When connectionState is not 0 the action is only queued, and no new connection is
            // started.
            if (this.connectionState == 0) {
                final BillingClientImpl client = this.billingClient;
                if (client.a()) {
                    zza.zza("BillingClient", "Service connection is valid. No need to re-initialize.");
                    // Each of these early branches reports a fixed f_2 result synchronously; the
                    // just-queued action runs only if that result's a field is 0.
                    onBillingSetupFinished(f_2.k);
                } else {
                    final int state = client.a;
                    if (state == 1) {
                        zza.zzb("BillingClient", "Client is already in the process of connecting to billing service.");
                        onBillingSetupFinished(f_2.d);
                    } else if (state == 3) {
                        zza.zzb("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        onBillingSetupFinished(f_2.l);
                    } else {
                        client.a = 1;
                        final BroadcastManager broadcastManager = client.d;
                        final PurchasesBroadcastReceiver receiver = broadcastManager.receiver;
                        final Context context = broadcastManager.context;
                        final IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // The registered flag keeps the purchases receiver from being registered
                        // twice across reconnect attempts.
                        if (!receiver.registered) {
                            context.registerReceiver(receiver.manager.receiver, filter);
                            receiver.registered = true;
                        }
                        zza.zza("BillingClient", "Starting in-app billing setup.");
                        // The connection object holds this instance; once bindService succeeds,
                        // setup completion is left to it and this method returns.
                        client.h = new BillingServiceConnection(client, this);
                        final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // Only the first resolved service is considered, and it must belong to
                        // com.android.vending with a non-null class name.
                        final List<ResolveInfo> services = client.f.getPackageManager().queryIntentServices(intent, 0);
                        if (services != null && !services.isEmpty()) {
                            final ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                final String packageName = serviceInfo.packageName;
                                final String className = serviceInfo.name;
                                if ("com.android.vending".equals(packageName) && className != null) {
                                    final ComponentName component = new ComponentName(packageName, className);
                                    final Intent bindIntent = new Intent(intent);
                                    bindIntent.setComponent(component);
                                    bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                    if (client.f.bindService(bindIntent, client.h, Context.BIND_AUTO_CREATE)) {
                                        zza.zza("BillingClient", "Service was bonded successfully.");
                                        return;
                                    }
                                    zza.zzb("BillingClient", "Connection to Billing service is blocked.");
                                } else {
                                    zza.zzb("BillingClient", "The device doesn't have valid Play Store.");
                                }
                            }
                        }
                        // Every failure path ends here: client.a goes back to 0 and setup is
                        // reported with f_2.c, so the queued action stays pending unless that
                        // result's a field is 0.
                        client.a = 0;
                        zza.zza("BillingClient", "Billing service unavailable on device.");
                        onBillingSetupFinished(f_2.c);
                    }
                }
            }
        }
    }
}
