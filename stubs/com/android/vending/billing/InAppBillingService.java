// Stand-in for the Play Store's in-app billing service, bound in-process as a Binder. It answers
// unpaid: it sells only the products a test or the launcher puts in products and owns only what
// they grant (own, completeBuy); it never grants a purchase by itself and never signs one.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppBillingService extends Binder implements IInAppBillingService {
    /** A purchase the user owns: its item type, the purchase JSON and its signature. */
    public static final class Owned {
        public final String type;
        public final String json;
        public final String signature;
        public final String sku;
        public final String token;

        public Owned(String type, String json, String signature) {
            this.type = type;
            this.json = json;
            this.signature = signature;
            this.sku = field(json, "productId");
            this.token = field(json, "purchaseToken");
        }
    }

    public final Context context;
    /** The highest API version answered; older clients' calls above it get 3. */
    public int apiVersion = 15;
    /** Whether the "subs" type is supported. */
    public boolean subscriptions = true;
    /** SkuDetails JSON of the products on sale (at least "productId" and "type"). */
    public final ArrayList<String> products = new ArrayList<String>();
    public final ArrayList<Owned> owned = new ArrayList<Owned>();
    /** Tokens of the purchases consumed and acknowledged, in order. */
    public final ArrayList<String> consumed = new ArrayList<String>();
    public final ArrayList<String> acknowledged = new ArrayList<String>();
    /** The buy waiting for completeBuy: "sku", "type" and the params sent with it; null when none. */
    public Bundle pendingBuy;

    public InAppBillingService(Context context) {
        this.context = context;
        attachInterface(this, Stub.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Grants the user a purchase: the purchase JSON and the signature the caller made. */
    public void own(String type, String json, String signature) {
        owned.add(new Owned(type, json, signature));
    }

    /**
     * Completes the pending buy with the purchase JSON and signature the caller made: the user now
     * owns it (in place of the SKUs it replaces), and the returned Intent is what the store's
     * purchase screen returns with RESULT_OK.
     */
    public Intent completeBuy(String json, String signature) {
        List<String> replaced = pendingBuy.getStringArrayList("skusToReplace");
        if (replaced != null) {
            owned.removeIf(purchase -> replaced.contains(purchase.sku));
        }
        own(pendingBuy.getString("type"), json, signature);
        pendingBuy = null;
        ArrayList<String> data = new ArrayList<String>();
        data.add(json);
        ArrayList<String> signatures = new ArrayList<String>();
        signatures.add(signature);
        return new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data)
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return supported(apiVersion, type) ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        if (!supported(apiVersion, type)) {
            return answer(3, "Billing is not supported for this type.");
        }
        List<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        ArrayList<String> details = new ArrayList<String>();
        for (String product : products) {
            if (type.equals(field(product, "type")) && skus.contains(field(product, "productId"))) {
                details.add(product);
            }
        }
        Bundle answer = answer(0, null);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type) {
        return buyIntent(apiVersion, sku, type, new Bundle());
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus,
                                            String sku, String type) {
        Bundle request = new Bundle();
        request.putStringArrayList("skusToReplace", new ArrayList<String>(oldSkus));
        return buyIntent(apiVersion, sku, type, request);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                          Bundle extraParams) {
        return buyIntent(apiVersion, sku, type, new Bundle(extraParams));
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type) {
        if (!supported(apiVersion, type)) {
            return answer(3, "Billing is not supported for this type.");
        }
        ArrayList<String> data = new ArrayList<String>();
        ArrayList<String> signatures = new ArrayList<String>();
        for (Owned purchase : owned) {
            if (purchase.type.equals(type)) {
                data.add(purchase.json);
                signatures.add(purchase.signature);
            }
        }
        Bundle answer = answer(0, null);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        if (apiVersion > this.apiVersion) {
            return 3;
        }
        Owned purchase = find(purchaseToken);
        if (purchase == null) {
            return 8;
        }
        owned.remove(purchase);
        consumed.add(purchaseToken);
        return 0;
    }

    @Override
    public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken) {
        if (apiVersion > this.apiVersion) {
            return answer(3, "Acknowledge is not supported.");
        }
        if (find(purchaseToken) == null) {
            return answer(8, "Item is not owned.");
        }
        acknowledged.add(purchaseToken);
        return answer(0, null);
    }

    private Bundle buyIntent(int apiVersion, String sku, String type, Bundle request) {
        if (!supported(apiVersion, type)) {
            return answer(3, "Billing is not supported for this type.");
        }
        boolean onSale = false;
        for (String product : products) {
            onSale |= sku.equals(field(product, "productId")) && type.equals(field(product, "type"));
        }
        if (!onSale) {
            return answer(4, "Item is not available for purchase.");
        }
        for (Owned purchase : owned) {
            if (purchase.sku.equals(sku)) {
                return answer(7, "Item is already owned.");
            }
        }
        request.putString("sku", sku);
        request.putString("type", type);
        pendingBuy = request;
        Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending")
                .putExtras(request);
        Bundle answer = answer(0, null);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchaseScreen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    private boolean supported(int apiVersion, String type) {
        return apiVersion <= this.apiVersion && ("inapp".equals(type) || subscriptions && "subs".equals(type));
    }

    private Owned find(String token) {
        for (Owned purchase : owned) {
            if (purchase.token.equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    private static Bundle answer(int code, String message) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", code);
        if (message != null) {
            answer.putString("DEBUG_MESSAGE", message);
        }
        return answer;
    }

    private static String field(String json, String name) {
        try {
            return new JSONObject(json).optString(name);
        } catch (JSONException e) {
            return "";
        }
    }
}
