/*
 * Starts the stored intent for a result on the activity. Mode 0 uses request code 42 and any other
 * mode uses 43, so the result handler can tell the two callers apart.
 */
package app.ads;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.valdaren.android.cards.common.MainActivity;
import com.safedk.android.utils.Logger;

/**
 * Starts the given intent for a result with request code 42 or 43.
 */
public final class StartActivityTask implements Runnable {

    // Required arguments
    public final MainActivity activity;
    public final Intent intent;
    public final int mode;

    public StartActivityTask(MainActivity activity, Intent intent, int mode) {
        this.activity = activity;
        this.intent = intent;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                startActivityForResultChecked(activity, intent, 42);
                break;
            }
            default: {
                startActivityForResultChecked(activity, intent, 43);
                break;
            }
        }
    }

    /**
     * The log call runs before the null check, so it is logged even when no activity is started. A
     * null intent returns silently instead of reaching startActivityForResult.
     */
    public static void startActivityForResultChecked(ComponentActivity activity, final Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null)
            return;
        activity.startActivityForResult(intent, requestCode);
    }
}
