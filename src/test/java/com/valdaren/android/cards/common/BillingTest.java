/*
 * Exercises Billing against a billing service registered with Robolectric's package manager under
 * the com.android.vending package, and checks what it forwards to the engine log. connect installs
 * that service with three products before creating Billing. Tests then call query, buy, consume,
 * acknowledge or queryPurchases and read the onSubsSupport, onSkuDetails, onPurchases and
 * onConsumeResponse lines. Purchases are plain JSON built by purchase, with empty signatures
 * except in the signature test.
 */
package com.valdaren.android.cards.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.InAppBillingService;

import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.ads.BuyFlowRunnable;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class BillingTest extends AppTest {
    static final String GOLD = "{\"productId\":\"gold\",\"type\":\"inapp\"}";
    static final String VIP = "{\"productId\":\"vip\",\"type\":\"subs\"}";
    static final String TEST_ITEM = "{\"productId\":\"android.test.purchased\",\"type\":\"inapp\"}";

    /**
     * Builds purchase JSON with purchaseState 0. The more text is inserted before the closing
     * brace, so it must start with a comma, as in ",\"acknowledged\":true".
     */
    static String purchase(String sku, String token, String more) {
        return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0" + more + "}";
    }

    private InAppBillingService store;
    private Billing billing;

    /**
     * The service is installed before Billing is created, so Billing's connection can bind to it.
     */
    private void connect() {
        store = Launch.installPlayStore();
        store.products.add(GOLD);
        store.products.add(VIP);
        store.products.add(TEST_ITEM);
        billing = new Billing();
    }

    @Test
    public void connectsOnceWaitsWithoutPlayStoreAndReconnects() {
        billing = new Billing();
        // With no billing service installed, the request gets no answer, only a BillingClient log
        // line.
        billing.querySubsSupport(1);
        idle();
        assertEquals(List.of(), engine("onSubsSupport"));
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(l -> l.msg.equals("Billing service unavailable on device.")));

        store = Launch.installPlayStore();
        // Once the service exists, the next request connects. The held request 1 is answered along
        // with 2 and 3, in order, over a single bound connection.
        billing.querySubsSupport(2);
        billing.querySubsSupport(3);
        assertEquals(List.of("onSubsSupport(1, 0, true)", "onSubsSupport(2, 0, true)", "onSubsSupport(3, 0, true)"),
                engine("onSubsSupport"));
        assertEquals(1, shadowOf(activity.getApplication()).getBoundServiceConnections().size());

        // Calling onServiceDisconnected on billingClient.h makes the next request bind again, so
        // two connections have been bound in total.
        billing.billingClient.h.onServiceDisconnected(new ComponentName("com.android.vending", "x"));
        billing.querySubsSupport(4);
        assertEquals("onSubsSupport(4, 0, true)", engine("onSubsSupport").get(3));
        assertEquals(2, shadowOf(activity.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void subscriptionSupportFollowsTheStore() {
        store = Launch.installPlayStore();
        // A service reporting API version 2 answers with code 0 but reports subscriptions as
        // unsupported.
        store.apiVersion = 2;
        billing = new Billing();
        billing.querySubsSupport(9);
        assertEquals(List.of("onSubsSupport(9, 0, false)"), engine("onSubsSupport"));
    }

    @Test
    public void skuDetailsOfBothTypesAreMerged() {
        connect();
        // Types 0 and 1 pair with the inapp and subs products. The unknown "silver" drops out, and
        // both types come back merged in one onSkuDetails line, gold before vip.
        billing.query(new int[] {0, 1, 0}, new String[] {"gold", "vip", "silver"}, 5);
        List<String> answer = engine("onSkuDetails");
        assertEquals(1, answer.size());
        assertTrue(answer.get(0).startsWith("onSkuDetails(5, 0, ["));
        assertTrue(answer.get(0).indexOf("gold") < answer.get(0).indexOf("vip"));

        // When the store refuses subscriptions, the answer for request 6 carries code 1 instead of
        // 0.
        store.subscriptions = false;
        billing.query(new int[] {0, 1}, new String[] {"gold", "vip"}, 6);
        assertTrue(engine("onSkuDetails").get(1).startsWith("onSkuDetails(6, 1, "));
    }

    private ProxyBillingActivity launchedBuy() {
        // Billing starts ProxyBillingActivity first; building it from the same intent lets it run
        // its part.
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), launched.getComponent().getClassName());
        ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, launched).setup().get();
        // The proxy has launched the store's purchase screen.
        assertEquals("com.android.vending", shadowOf(activity).getNextStartedActivity().getPackage());
        return proxy;
    }

    @Test
    public void buyLaunchesThePlayStoreAndACompletedPurchaseComesBack() throws Exception {
        connect();
        billing.buy(new SkuDetails(TEST_ITEM), null);
        idle();
        ProxyBillingActivity proxy = launchedBuy();
        String json = purchase("android.test.purchased", "t1", "");
        // Delivering RESULT_OK with the store's completed-buy intent, under the proxy's own
        // request code, sends the purchase back through Billing. One onPurchases line with code 0
        // holds token t1 and ends in false.
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).getLastIntentSenderRequest().requestCode,
                Activity.RESULT_OK, store.completeBuy(json, ""));
        List<String> purchases = engine("onPurchases");
        assertEquals(1, purchases.size());
        assertTrue(purchases.get(0).startsWith("onPurchases(0, [") && purchases.get(0).contains("t1")
                && purchases.get(0).endsWith("], false)"));
    }

    @Test
    public void subscriptionReplaceMissingFeaturesAndStoreErrorsLaunchNothing() throws Exception {
        connect();
        String old = purchase("vip_old", "old-token", "");
        store.own("subs", old, "");
        // Replacing a subscription puts the old purchase token and the old SKU into the buy bundle
        // the store receives.
        billing.buy(new SkuDetails(VIP), "vip_old");
        idle();
        launchedBuy();
        assertEquals("old-token", store.pendingBuy.getString("oldSkuPurchaseToken"));
        assertEquals(List.of("vip_old"), store.pendingBuy.getStringArrayList("skusToReplace"));

        // A product the store does not list answers 4 and launches nothing.
        billing.buy(new SkuDetails("{\"productId\":\"diamond\",\"type\":\"inapp\"}"), null);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("onPurchases(4, [], false)"), engine("onPurchases"));

        // After j is cleared, the next buy answers -2. After onServiceDisconnected, a direct
        // BuyFlowRunnable run answers -1. Neither opens an activity.
        billing.billingClient.j = false;
        billing.buy(new SkuDetails(VIP), "vip_old");
        idle();
        billing.billingClient.h.onServiceDisconnected(new ComponentName("com.android.vending", "x"));
        new BuyFlowRunnable(billing, new SkuDetails(GOLD), null, 1).run();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("onPurchases(4, [], false)", "onPurchases(-2, [], false)", "onPurchases(-1, [], false)"),
                engine("onPurchases"));
    }

    @Test
    public void onlyTestPurchasesPassTheSignatureCheckHere() throws Exception {
        connect();
        String selfSigned = purchase("gold", "self-signed", "");
        Signature signature = Signature.getInstance("SHA1withRSA");
        // A signature from a newly generated RSA key, Base64 encoded, is rejected, as is the
        // undecodable "%%%". The test product with an empty signature is accepted.
        signature.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        signature.update(selfSigned.getBytes());
        List<Purchase> purchases = new ArrayList<>(List.of(new Purchase(purchase("android.test.purchased", "test", ""), ""),
                new Purchase(selfSigned, Base64.getEncoder().encodeToString(signature.sign())),
                new Purchase(purchase("gold", "undecodable", ""), "%%%")));
        BillingResult ok = new BillingResult();
        // All three purchases arrive in one update with a default BillingResult, and only the test
        // purchase reaches the engine.
        billing.onPurchasesUpdated(ok, purchases);
        String reported = engine("onPurchases").get(0);
        assertTrue(reported.contains("\"test\"") && !reported.contains("self-signed") && !reported.contains("undecodable"));
    }

    @Test
    public void consumeAndAcknowledgeOnlyPurchasedUnacknowledgedItems() throws Exception {
        connect();
        String gold = purchase("gold", "g1", "");
        store.own("inapp", gold, "");
        // The owned g1 is consumed with code 0 and the unknown token answers 1. The already
        // acknowledged purchase gets no answer, so only two lines appear and the store consumed
        // only g1.
        billing.consume(new Purchase(gold, ""), 11);
        billing.consume(new Purchase(purchase("gold", "unknown", ""), ""), 12);
        billing.consume(new Purchase(purchase("gold", "acked", ",\"acknowledged\":true"), ""), 13);
        assertEquals(List.of("onConsumeResponse(0, 11)", "onConsumeResponse(1, 12)"), engine("onConsumeResponse"));
        assertEquals(List.of("g1"), store.consumed);

        String vip = purchase("vip", "v1", "");
        store.own("subs", vip, "");
        // Only the purchased, unacknowledged v1 is acknowledged; the acknowledged purchase and the
        // one in purchaseState 2 are skipped.
        billing.acknowledge(new Purchase(vip, ""));
        billing.acknowledge(new Purchase(purchase("vip", "acked", ",\"acknowledged\":true"), ""));
        billing.acknowledge(new Purchase("{\"productId\":\"vip\",\"purchaseToken\":\"pending\",\"purchaseState\":2}", ""));
        idle();
        assertEquals(List.of("v1"), store.acknowledged);
    }

    @Test
    public void restoreReportsOwnedPurchasesAndRetriesWhileNothingIsOwned() throws Exception {
        connect();
        String vip = purchase("vip", "v1", "");
        store.own("subs", vip, "");
        // The owned subscription v1 comes back in a single answer ending in true.
        billing.queryPurchases(1, false);
        assertTrue(engine("onPurchases").get(0).matches("onPurchases\\(0, \\[.*v1.*\\], true\\)"));

        // This answer waits on the looper clock. At 15499 ms nothing new is logged, and 1 ms
        // later, at 15500 ms, an empty list arrives.
        billing.queryPurchases(0, true);
        idleFor(15499);
        assertEquals(1, engine("onPurchases").size());
        idleFor(1);
        assertEquals("onPurchases(0, [], true)", engine("onPurchases").get(1));
    }
}
