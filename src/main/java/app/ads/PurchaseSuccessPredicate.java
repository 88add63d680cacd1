/*
 * Holds only for a non-null purchases result with response code 0 and no purchases.
 * RetryingConsumer retries on that case, while any error ends retrying at once.
 */
package app.ads;

import com.android.billingclient.api.Purchase;

import java.util.function.Predicate;

public final class PurchaseSuccessPredicate implements Predicate {
    public static final PurchaseSuccessPredicate INSTANCE = new PurchaseSuccessPredicate();

    @Override
    public boolean test(final Object obj) {
        final Purchase.PurchasesResult listHolder = (Purchase.PurchasesResult) obj;
        return (listHolder != null &&
                listHolder.b.a == 0 &&
                listHolder.a.size() == 0);
    }
}
