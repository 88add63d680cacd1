package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Receives the answer of a SKU details query: the result and the SkuDetails found. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List list);
}
