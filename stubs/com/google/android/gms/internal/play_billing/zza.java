// Stand-in for Play Billing's internal helper zza: logging (zza, zzb), reading a service answer
// (zzd, zze, zzh) and building the buy flow's extra params Bundle (zzg).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import billingflow.FlowParams;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

public final class zza {

    public static void zza(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzb(String tag, String message) {
        Log.w(tag, message);
    }

    /** The RESPONSE_CODE of a service answer: 0 when absent, ERROR (6) for no answer. */
    public static int zzd(Bundle bundle, String tag) {
        if (bundle == null) {
            zzb(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The DEBUG_MESSAGE of a service answer, "" when absent. */
    public static String zze(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    /** The extra params of a buy intent: library version, replaced SKU, its token and mode. */
    public static Bundle zzg(FlowParams params, boolean accountIds, boolean pendingPurchases, String version) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", version);
        if (params.oldSku != null) {
            bundle.putStringArrayList("skusToReplace", new ArrayList<String>(Collections.singletonList(params.oldSku)));
        }
        if (params.oldPurchaseToken != null) {
            bundle.putString("oldSkuPurchaseToken", params.oldPurchaseToken);
        }
        if (params.replaceMode != 0) {
            bundle.putInt("prorationMode", params.replaceMode);
        }
        if (accountIds && params.accountId != null) {
            bundle.putString("accountId", params.accountId);
        }
        if (accountIds && params.profileId != null) {
            bundle.putString("obfuscatedProfileId", params.profileId);
        }
        if (pendingPurchases) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        return bundle;
    }

    /** The purchases of a service answer (INAPP_PURCHASE_DATA_LIST, INAPP_DATA_SIGNATURE_LIST). */
    public static ArrayList<Purchase> zzh(Bundle bundle, String tag) {
        ArrayList<Purchase> purchases = new ArrayList<Purchase>();
        ArrayList<String> data = bundle == null ? null : bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = bundle == null ? null : bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null || signatures == null) {
            return purchases;
        }
        for (int i = 0; i < data.size() && i < signatures.size(); i++) {
            try {
                purchases.add(new Purchase(data.get(i), signatures.get(i)));
            } catch (JSONException e) {
                zzb(tag, "Got an exception trying to decode the purchase: " + e);
            }
        }
        return purchases;
    }
}
