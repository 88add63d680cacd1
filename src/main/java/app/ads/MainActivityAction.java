/*
 * Runs one UI-side action on MainActivity chosen by kind: release or acquire the multicast lock,
 * close or open the keyboard, or call one of its static handlers.
 */
package app.ads;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.valdaren.android.cards.common.MainActivity;

/**
 * Kind selects one action on the activity; any kind above 6 runs backPressedFromNative.
 */
public final class MainActivityAction implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(final MainActivity activity,
                              final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Releasing the lock and then nulling the field lets a later kind 1 create a new
                // lock.
                if (activity.multicastLock != null) {
                    activity.multicastLock.release();
                    activity.multicastLock = null;
                }
                break;
            case 1:
                // The null check keeps repeated kind 1 runs from acquiring a second hold; with
                // reference counting on, each acquire would need its own release.
                if (activity.multicastLock == null) {
                    WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
                    activity.multicastLock = wifi.createMulticastLock("eryod-multicast-lock");
                    activity.multicastLock.setReferenceCounted(true);
                    activity.multicastLock.acquire();
                }
                break;
            case 2: { // Close the keyboard
                Log.i("MainActivity", "Will close keyboard");
                // The activity is detached as action and text listener first, so it stops
                // receiving editor events before the view is hidden.
                activity.editor.setOnEditorActionListener(null);
                activity.editor.removeTextChangedListener(activity);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.editor.getWindowToken(), 0);
                activity.editor.setVisibility(View.GONE);
                break;
            }
            case 3:
                MainActivity.btUncovered(this.activity);
                break;
            case 4:
                MainActivity.toggleMenu(this.activity);
                break;
            case 5:
                MainActivity.goBack(this.activity);
                break;
            case 6: { // Open the keyboard
                Log.i("MainActivity", "Will open keyboard");
                activity.editor.setVisibility(View.VISIBLE);
                activity.editor.setOnEditorActionListener(activity);
                activity.editor.addTextChangedListener(activity);
                // The editor is made visible and focused before showSoftInput, since the input
                // method is shown for a focused view.
                activity.editor.requestFocus();
                // layoutListenerAdded makes the layout listener register only once across repeated
                // opens. Kind 2 neither clears the flag nor removes the listener.
                if (!activity.layoutListenerAdded) {
                    activity.layoutListenerAdded = true;
                    // The current visible frame is stored in lastVisibleFrame before the listener
                    // is attached, so a stored frame already exists at the listener's first
                    // callback.
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(activity.lastVisibleFrame);
                    ViewTreeObserver vto = activity.getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(activity);
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.editor, 0);
                break;
            }
            default:
                // This branch also catches negative kinds, not only kinds above 6.
                MainActivity.backPressedFromNative(this.activity);
                break;
        }
    }
}
