/*
 * Carries three untyped arguments, and its kind picks what it does: report a buy completion to
 * Billing, run a blocking SKU details lookup against the billing service, or log an analytics
 * event through AnalyticsHolder. Each branch casts the arguments to the types it needs, so wrong
 * types throw ClassCastException at run time.
 */
package app.ads;

import android.os.Bundle;

import billing.SkuDetailsQuery;
import billing.SkuDetailsResponseListener;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.zza;
import com.valdaren.android.cards.common.Billing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import analytics.AnalyticsHolder;

/**
 * Kind selects the body: 4 reports a buy completion, 5 runs a SKU details query, 6 logs an
 * analytics event.
 */
public final class ThreeArgumentTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreeArgumentTask(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // Kind 4 passes the Billing, result and purchase list on unchanged.
                Billing.reportBuyCompletion((Billing) first, (BillingResult) second, (List) third);
                break;
            case 5: {
                final Billing billing = (Billing) first;
                final SkuDetailsQuery query = (SkuDetailsQuery) second;
                final SkuDetailsResponseListener listener = (SkuDetailsResponseListener) third;
                final BillingClientImpl client = billing.billingClient;
                final ArrayList<SkuDetails> details = new ArrayList<SkuDetails>();
                // If client.a() is false, the listener gets f_2.l with an empty list and the
                // service is not called.
                if (!client.a()) {
                    listener.onSkuDetailsResponse(f_2.l, details);
                    break;
                }
                final Bundle skus = new Bundle();
                // The SKUs are copied into an ArrayList because putStringArrayList takes only an
                // ArrayList, whatever List the query holds.
                skus.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(query.skuList));
                final Bundle response = client.service.getSkuDetails(
                        3, client.f.getPackageName(), query.skuType, skus);
                final BillingResult result = new BillingResult();
                result.a = zza.zzd(response, "BillingClient");
                result.b = zza.zze(response, "BillingClient");
                final ArrayList<String> list = response.getStringArrayList("DETAILS_LIST");
                // Details are parsed only when the code is 0 and DETAILS_LIST is present;
                // otherwise the listener gets the result with an empty list.
                if (result.a == 0 && list != null) {
                    try {
                        for (String json : list) {
                            details.add(new SkuDetails(json));
                        }
                    } catch (JSONException e) {
                        zza.zzb("BillingClient", "Got a JSON exception trying to decode SkuDetails.");
                        // One bad entry turns the whole answer into code 6 with an empty list.
                        // With three entries where the second is malformed, the first is added,
                        // the exception is thrown, and clear() drops it.
                        result.a = 6;
                        result.b = "Error trying to decode SkuDetails.";
                        details.clear();
                    }
                }
                listener.onSkuDetailsResponse(result, details);
                break;
            }
            default: {
                final Bundle bundle = new Bundle();
                // Any other kind takes this branch: each entry of the string map becomes a string
                // extra, and second is the event name. AnalyticsHolder.instance must already be
                // set.
                for (Map.Entry<String, String> entry : ((Map<String, String>) third).entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                AnalyticsHolder.instance.logEvent((String) second, bundle);
                break;
            }
        }
    }
}
