package billing;

import java.util.List;

/** A SKU details query: the item type ("inapp" or "subs") and the SKUs asked for. */
public final class SkuDetailsQuery {
    public String skuType;
    public List<String> skuList;
}
