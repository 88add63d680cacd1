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
                final MainActivity mainActivity0 = this.activity;
                final WifiManager.MulticastLock multicastLock0 = mainActivity0.multicastLock;
                // Release only when held, and clear the field. Repeating kind 0 then does nothing,
                // and kind 1 can create a fresh lock.
                if (multicastLock0 != null) {
                    multicastLock0.release();
                    mainActivity0.multicastLock = null;
                }
                break;
            case 1:
                final MainActivity mainActivity1 = this.activity;
                // At most one lock exists. While the field is set, repeat requests skip acquire,
                // so the reference count stays at one.
                if (mainActivity1.multicastLock == null) {
                    WifiManager wifi = (WifiManager)mainActivity1.getSystemService("wifi");
                    mainActivity1.multicastLock = wifi.createMulticastLock("eryod-multicast-lock");
                    mainActivity1.multicastLock.setReferenceCounted(true);
                    mainActivity1.multicastLock.acquire();
                }
                break;
            case 2: // Close the keyboard
                MainActivity mainActivity3 = this.activity;
                Log.i("MainActivity", "Will close keyboard");
                // Listeners are detached before hiding, so edits after closing no longer reach the
                // activity.
                mainActivity3.editor.setOnEditorActionListener(null);
                mainActivity3.editor.removeTextChangedListener(mainActivity3);
                InputMethodManager imm3 = (InputMethodManager) mainActivity3.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm3.hideSoftInputFromWindow(mainActivity3.editor.getWindowToken(), 0);
                mainActivity3.editor.setVisibility(View.GONE);
                break;
            case 3:
                MainActivity.btUncovered(this.activity);
                break;
            case 4:
                MainActivity.toggleMenu(this.activity);
                break;
            case 5:
                MainActivity.goBack(this.activity);
                break;
            case 6: // Open the keyboard
                final MainActivity mainActivity2 = this.activity;
                Log.i("MainActivity", "Will open keyboard");
                mainActivity2.editor.setVisibility(View.VISIBLE);
                mainActivity2.editor.setOnEditorActionListener(mainActivity2);
                mainActivity2.editor.addTextChangedListener(mainActivity2);
                mainActivity2.editor.requestFocus();
                // multicastHeld makes the layout listener register only once across repeated
                // opens. Kind 2 neither clears the flag nor removes the listener.
                if (!mainActivity2.multicastHeld) {
                    mainActivity2.multicastHeld = true;
                    mainActivity2.getWindow().getDecorView().getWindowVisibleDisplayFrame(mainActivity2.lastVisibleFrame);
                    ViewTreeObserver vto2 = mainActivity2.getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver();
                    vto2.addOnGlobalLayoutListener(mainActivity2);
                }
                InputMethodManager imm2 = (InputMethodManager) mainActivity2.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Called after the editor is visible and has requested focus, which showSoftInput
                // needs to take effect.
                imm2.showSoftInput(mainActivity2.editor, 0);
                break;
            default:
                MainActivity.backPressedFromNative(this.activity);
                break;
        }
    }
}
