// Stand-in for Play Billing's ProxyBillingActivity: launches the store's BUY_INTENT for a result
// and broadcasts com.android.vending.billing.PURCHASES_UPDATED with what it returns (its
// RESPONSE_CODE, DEBUG_MESSAGE and purchase lists), then finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

public class ProxyBillingActivity extends Activity {
    private static final int REQUEST_CODE_LAUNCH_ACTIVITY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE_LAUNCH_ACTIVITY,
                    new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            zza.zzb("ProxyBillingActivity", "Got exception while trying to start a purchase flow: " + e);
            onActivityResult(REQUEST_CODE_LAUNCH_ACTIVITY, RESULT_FIRST_USER, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent broadcast = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        broadcast.setPackage(getPackageName());
        if (data != null && data.getExtras() != null) {
            broadcast.putExtras(data.getExtras());
        } else {
            // No answer from the store: a cancel is USER_CANCELED (1), anything else ERROR (6).
            broadcast.putExtra("RESPONSE_CODE", resultCode == RESULT_CANCELED ? 1 : 6);
        }
        sendBroadcast(broadcast);
        finish();
    }
}
