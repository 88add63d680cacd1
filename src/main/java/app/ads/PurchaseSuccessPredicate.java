package app.ads;

import com.android.billingclient.api.Purchase;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * True for a non-null result whose b.a is 0 and whose list a is empty. RetryingConsumer keeps
 * retrying while this holds, and a null result gives false.
 */
public final class PurchaseSuccessPredicate implements j$.util.function.Predicate {
    public static final PurchaseSuccessPredicate INSTANCE = new PurchaseSuccessPredicate();

    @Override
    public boolean test(final Object obj) {
        final Purchase.PurchasesResult listHolder = (Purchase.PurchasesResult) obj;
        return (listHolder != null &&
                listHolder.b.a == 0 &&
                listHolder.a.size() == 0);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
