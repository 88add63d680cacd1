package billingflow;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** Parameters of one purchase flow, as BuyFlowRunnable sets them. */
public final class FlowParams {
    public boolean hasSkuPackageName;
    public String accountId;
    public String profileId;
    public String oldSku;
    public String oldPurchaseToken;
    public int replaceMode;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean specialFlow;
}
