/*
 * Launches a Play billing purchase flow for one SKU, optionally as an upgrade from an owned
 * subscription. Kind 0 only re-posts itself as a non-zero kind through Billing.runWhenConnected,
 * so the real work runs once the client is connected. That work looks up the old subscription's
 * purchase token, fills FlowParams, checks the client's feature flags in a fixed order, builds a
 * buy-intent request on the billing client's executor and waits for its Bundle. Every failure is
 * reported through billingClient.e with a BillingResult. Success starts ProxyBillingActivity with
 * the returned PendingIntent and reports nothing here.
 */
package app.ads;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import billingflow.BuyIntentCall;
import billingflow.ExtraParamsBuyIntentCall;
import billingflow.FlowParams;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.valdaren.android.cards.common.Billing;
import com.google.android.gms.internal.play_billing.zza;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuyFlowRunnable implements Runnable {
    public final int kind;
    public final Billing billing;
    /**
     * On the non-zero path, argument must hold the SkuDetails to buy; it is cast without a check
     * when the flow runs.
     */
    public final Object argument;
    /**
     * The SKU of an owned subscription to replace, or null for a plain purchase.
     */
    public final String sku;

    public BuyFlowRunnable(final Billing billing,
                           final Object argument,
                           final String sku,
                           final int kind) {
        this.kind = kind;
        this.billing = billing;
        this.argument = argument;
        this.sku = sku;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Objects.requireNonNull(billing);
                // Any kind other than 0 takes the default branch, so this kind 1 copy performs the
                // purchase.
                billing.runWhenConnected(new BuyFlowRunnable(billing, argument, sku, 1));
                break;
            default:
                Objects.requireNonNull(billing);
                final SkuDetails details = (SkuDetails) argument;

                final String oldSkuToUpgrade = sku;
                String oldToken = null;

                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.add(details);

                // Only owned "subs" purchases are searched, and only when the query returned
                // response code 0 with a list. If no purchase matches, oldToken stays null while
                // params.oldSku is still set, so the request still carries the old SKU without a
                // token.
                if (oldSkuToUpgrade != null) {
                    Purchase.PurchasesResult purchasesResult = billing.billingClient.b("subs");
                    Purchase oldPurchase = null;
                    if (purchasesResult != null && purchasesResult.b.a == 0 && purchasesResult.a != null) {
                        final List<Purchase> purchases = purchasesResult.a;
                        // Select the old matching sku, to be replaced
                        for (Purchase purchase : purchases) {
                            if (oldSkuToUpgrade.equals(purchase.getSku())) {
                                oldPurchase = purchase;
                                break;
                            }
                        }
                    }
                    if (oldPurchase != null) {
                        oldToken = oldPurchase.getPurchaseToken();
                    }
                }
                BillingClientImpl billingClient = billing.billingClient;
                Activity mainActivity = billing.activity;
                if (skuDetailsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                for (SkuDetails skuDetails : skuDetailsList) {
                    // A null argument is caught here and surfaces as IllegalArgumentException
                    // rather than as a BillingResult.
                    if (skuDetails == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // With the single item added above, this block is skipped. It compares type and
                // package name across several items, and lets play_pass_subs mix with any type.
                if (skuDetailsList.size() > 1) {
                    final SkuDetails firstDetails = skuDetailsList.get(0);
                    final String firstType = firstDetails.getType();
                    for (SkuDetails other : skuDetailsList) {
                        if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                && !firstType.equals(other.getType())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    final String packageName = firstDetails.zza();
                    for (SkuDetails other : skuDetailsList) {
                        if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                && !packageName.equals(other.zza())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                final FlowParams params = new FlowParams();
                // hasSkuPackageName is true when the SKU's zza() value is non-empty. accountId,
                // profileId, replaceMode and specialFlow are fixed to null, 0 and false, so this
                // flag alone decides the extra-params check further down.
                params.hasSkuPackageName = !skuDetailsList.get(0).zza().isEmpty();
                params.accountId = null;
                params.profileId = null;
                params.oldSku = oldSkuToUpgrade;
                params.oldPurchaseToken = oldToken;
                params.replaceMode = 0;
                params.skuDetailsList = skuDetailsList;
                params.specialFlow = false;

                // When the client is not connected, f_2.l is reported and the switch ends without
                // a request.
                if (!billingClient.a()) {
                    billingClient.e(f_2.l);
                    break;
                }
                final ArrayList<SkuDetails> selected = new ArrayList<>();
                selected.addAll(params.skuDetailsList);
                final SkuDetails first = selected.get(0);
                final String type = first.getType();
                // The checks run in order, and the first that fails reports its own result:
                // subscriptions need flag i, upgrades flag j, extra params flag l, several items
                // flag q. For example, a "subs" upgrade on a client lacking both i and j reports
                // f_2.n, never f_2.o.
                if (type.equals("subs") && !billingClient.i) {
                    zza.zzb("BillingClient", "Current client doesn't support subscriptions.");
                    billingClient.e(f_2.n);
                } else if (params.oldSku != null && !billingClient.j) {
                    zza.zzb("BillingClient",
                            "Current client doesn't support subscriptions update.");
                    billingClient.e(f_2.o);
                } else if ((params.specialFlow
                        || params.accountId != null
                        || params.profileId != null
                        || params.replaceMode != 0
                        || params.hasSkuPackageName) && !billingClient.l) {
                    zza.zzb("BillingClient",
                            "Current client doesn't support extra params for buy intent.");
                    billingClient.e(f_2.g);
                } else if (selected.size() > 1 && !billingClient.q) {
                    zza.zzb("BillingClient",
                            "Current client doesn't support multi-item purchases.");
                    billingClient.e(f_2.p);
                } else {
                    // skuString joins each SkuDetails' toString with ", " and is used only in log
                    // text.
                    String skuString = "";
                    for (int i = 0; i < selected.size(); i++) {
                        skuString = skuString + selected.get(i);
                        if (i < selected.size() - 1) {
                            skuString = skuString + ", ";
                        }
                    }
                    zza.zza("BillingClient", "Constructing buy intent for " + skuString + ", item type: " + type);
                    Future future;
                    // Flag l selects the extra-params request. It sends a Bundle built from
                    // FlowParams and the client's m, r and b values, plus the per-item data
                    // gathered below.
                    if (billingClient.l) {
                        boolean extraParams = false;
                        final Bundle extraParamsBundle;
                        extraParamsBundle = zza.zzg(params, billingClient.m, billingClient.r, billingClient.b);

                        final ArrayList skuDetailsTokens = new ArrayList<>();
                        ArrayList skuOfferIdToTokens = new ArrayList();
                        ArrayList skuOfferIds = new ArrayList();
                        ArrayList skuOfferTypes = new ArrayList();

                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        int sz = selected.size();

                        // The three offer lists stay index-aligned with selected, holding "" or 0
                        // for items without data. Each list is attached whole as soon as any item
                        // has a value.
                        for (int i = 0; i < sz; i++) {
                            final SkuDetails detail = selected.get(i);
                            // Unlike the offer lists, skuDetailsTokens gets only non-empty tokens,
                            // so it is not index-aligned with selected.
                            if (!detail.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(detail.b.optString("skuDetailsToken"));
                            }
                            String offerIdToToken = "";
                            // A JSON parse failure is swallowed and leaves offerIdToToken as ""
                            // for that item.
                            try {
                                offerIdToToken = new JSONObject(detail.getOriginalJson()).optString("offer_id_token");
                            } catch (JSONException e) {
                            }
                            final String offerId = detail.zzc();
                            final int offerType = detail.zzd();

                            skuOfferIdToTokens.add(offerIdToToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToToken);
                            skuOfferIds.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            skuOfferTypes.add(offerType);
                            hasOfferType |= offerType != 0;
                        }

                        if (!skuDetailsTokens.isEmpty()) {
                            extraParamsBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }

                        // Offer id tokens need flag o; without it, f_2.h is reported and run
                        // returns before any request.
                        if (hasOfferIdToken) {
                            if (!billingClient.o) {
                                billingClient.e(f_2.h);
                                return;
                            }
                            extraParamsBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdToTokens);
                        }
                        if (hasOfferId) {
                            extraParamsBundle.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIds);
                        }
                        if (hasOfferType) {
                            extraParamsBundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypes);
                        }

                        // A package name on the SKU sets extraParams, which together with flag p
                        // raises the API version to 15.
                        if (!TextUtils.isEmpty(details.zza())) {
                            extraParamsBundle.putString("skuPackageName", details.zza());
                            extraParams = true;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParamsBundle.putString("accountName", null);
                        }
                        // Items after the first go into additionalSkus and additionalSkuTypes; the
                        // first is sent as details itself.
                        if (selected.size() > 1) {
                            final ArrayList skus = new ArrayList(selected.size() - 1);
                            ArrayList types = new ArrayList(selected.size() - 1);
                            for (int index = 1; index < selected.size(); index++) {
                                skus.add(selected.get(index).getSku());
                                types.add(selected.get(index).getType());
                            }
                            extraParamsBundle.putStringArrayList("additionalSkus", skus);
                            extraParamsBundle.putStringArrayList("additionalSkuTypes", types);
                        }

                        // PROXY_PACKAGE comes from the activity's launching Intent. Its version
                        // name is read through the client's context f, and an unknown package is
                        // recorded as "package not found" instead of failing.
                        if (!TextUtils.isEmpty(mainActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            final String proxyPackage = mainActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                            extraParamsBundle.putString("proxyPackage", proxyPackage);
                            try {
                                PackageManager packageManager = billingClient.f.getPackageManager();
                                String versionName = packageManager.getPackageInfo(proxyPackage, 0).versionName;
                                extraParamsBundle.putString("proxyPackageVersion", versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extraParamsBundle.putString("proxyPackageVersion", "package not found");
                            }
                        }

                        // apiVersion is picked in order: p with a package name gives 15, else m
                        // gives 9, else specialFlow gives 7, else 6. For example, p false and m
                        // true gives 9 even with a package name.
                        final int apiVersion;
                        if (billingClient.p && extraParams) {
                            apiVersion = 15;
                        } else if (billingClient.m) {
                            apiVersion = 9;
                        } else if (params.specialFlow) {
                            apiVersion = 7;
                        } else {
                            apiVersion = 6;
                        }

                        // f submits the call with a 5000 ms timeout and a null third argument, and
                        // returns a Future.
                        future = billingClient.f(new ExtraParamsBuyIntentCall(
                                billingClient, apiVersion, details, type, extraParamsBundle), 5000L, null);
                    } else {
                        // Without flag l, an upgrade sends the whole FlowParams, while a plain
                        // purchase sends details, type and 0.
                        future = (params.oldSku != null ?
                                billingClient.f(new BuyIntentCall(billingClient, params, details), 5000L, null) :
                                billingClient.f(new BuyIntentCall(billingClient, details, type, 0), 5000L, null)
                        );
                    }
                    try {
                        // get blocks this thread for up to 5000 ms; a timeout lands in the first
                        // catch.
                        final Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        final int responseCode = zza.zzd(buyIntentBundle, "BillingClient");
                        String debugMessage = zza.zze(buyIntentBundle, "BillingClient");
                        // Any non-zero code from the Bundle is wrapped with its debug message in a
                        // new BillingResult and reported, and no activity starts.
                        if (responseCode != 0) {
                            zza.zzb("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            final BillingResult billingResult = new BillingResult();
                            billingResult.a = responseCode;
                            billingResult.b = debugMessage;
                            billingClient.e(billingResult);
                            return;
                        }
                        // ProxyBillingActivity receives the PendingIntent under BUY_INTENT; the
                        // purchase outcome is not reported from this method.
                        final Intent intent = new Intent(mainActivity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT",
                                (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        startActivityLogged(mainActivity, intent);
                        return;
                    } catch (TimeoutException | CancellationException exception) {
                        zza.zzb("BillingClient",
                                "Time out while launching billing flow: ; for sku: " + skuString + "; try to reconnect");
                        billingClient.e(f_2.m);
                    } catch (Exception exception) {
                        zza.zzb("BillingClient",
                                "Exception while launching billing flow: ; for sku: " + skuString + "; try to reconnect");
                        billingClient.e(f_2.l);
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Logs the call, then starts the activity only for a non-null intent.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
