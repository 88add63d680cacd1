package app.ads;

import android.bluetooth.BluetoothDevice;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.valdaren.android.cards.common.Billing;
import com.valdaren.android.cards.common.MainActivity;

import analytics.AnalyticsHolder;

/**
 * Kind selects the body: 9 acknowledges a purchase, 11 reports restored purchases, 12 sets the
 * editor text, 13 sets an analytics user property, 15 reports a discovered Bluetooth device.
 */
public final class TwoArgumentTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TwoArgumentTask(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                final Billing billing = (Billing) first;
                final Purchase purchase = (Purchase) second;
                billing.runWhenConnected(() -> {
                    final BillingClientImpl client = billing.billingClient;
                    if (client.a()) {
                        client.service.acknowledgePurchase(
                                9, client.f.getPackageName(), purchase.getPurchaseToken());
                    }
                });
                break;
            }
            case 11:
                Billing.reportRestoredPurchases((Billing) first, (Purchase.PurchasesResult) second);
                break;
            case 12: {
                final MainActivity activity = (MainActivity) first;
                final String text = (String) second;
                // The engine's own text is not echoed back to it as keys.
                activity.ignoringText = true;
                activity.editor.setText(text);
                activity.editor.setSelection(activity.editor.getText().length());
                activity.ignoringText = false;
                break;
            }
            case 13:
                AnalyticsHolder.instance.setUserProperty((String) first, (String) second);
                break;
            default:
                // The first argument is the Bluetooth receiver; the activity is the current one.
                MainActivity.btDiscovery(MainActivity.instance, (BluetoothDevice) second);
                break;
        }
    }
}
