// Stand-in for Play Billing's SkuDetails: the product JSON the store returns ("productId", "type",
// "packageName", "skuDetailsToken", "offer_id", "offer_type", ...), parsed in b.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    public String getOriginalJson() {
        return a;
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    /** The package name the SKU belongs to, "" when not given. */
    public String zza() {
        return b.optString("packageName");
    }

    /** The offer id, "" when none. */
    public String zzc() {
        return b.optString("offer_id");
    }

    /** The offer type, 0 when none. */
    public int zzd() {
        return b.optInt("offer_type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
