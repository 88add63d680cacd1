// Stand-in for the Play Store's in-app billing service interface (IInAppBillingService), bound
// in-process: the operations the app uses. Answers are Bundles with RESPONSE_CODE (0 OK, 3 billing
// unavailable, 4 item unavailable, 7 already owned, 8 not owned) and DEBUG_MESSAGE.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

public interface IInAppBillingService extends IInterface {
    /** 0 when the API version and item type ("inapp", "subs") are supported, else 3. */
    int isBillingSupported(int apiVersion, String packageName, String type);

    /** DETAILS_LIST: the SkuDetails JSON of the products of type named in ITEM_ID_LIST. */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle);

    /** BUY_INTENT: a PendingIntent for the store's purchase screen. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type);

    Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku, String type);

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, Bundle extraParams);

    /** INAPP_PURCHASE_DATA_LIST and INAPP_DATA_SIGNATURE_LIST of the owned purchases of type. */
    Bundle getPurchases(int apiVersion, String packageName, String type);

    int consumePurchase(int apiVersion, String packageName, String purchaseToken);

    Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken);

    final class Stub {
        public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public static IInAppBillingService asInterface(IBinder binder) {
            return binder == null ? null : (IInAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
