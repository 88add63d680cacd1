package app.ads;

import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.valdaren.android.cards.common.MainActivity;

import ads.AdBase;
import ads.AdFragment;
import ads.AdManager;
import util.Strings;

public final class AdLoadTask implements Runnable {

    // Required arguments
    public final int kind, networkMask;
    public final Object target;

    public AdLoadTask(Object target, int networkMask, int kind) {
        this.kind = kind;
        this.target = target;
        this.networkMask = networkMask;
    }

    @Override
    public final void run() {
        // The type of target depends on kind: MainActivity for 0 and 1, FontCallback otherwise. A
        // mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                int mask = networkMask;
                AdManager manager = activity.adsFragment;
                // When network 0 or 6 is requested, network 2 is loaded as well
                if ((mask & 0x41) != 0) {
                    mask |= 4;
                }
                // Bits 0 to 7 map to network slots, and higher bits are ignored. Only empty slots
                // are created, so a rerun skips loaded networks. For example, mask 0x01 loads
                // slots 0 and 2.
                for (int i = 0; i < 8; i++) {
                    if ((1 << i & mask) != 0 && manager.ads[i] == null) {
                        Log.i(AdFragment.TAG, "Loading network " + i);
                        AdBase adNetwork = manager.createAd(i, manager.gdprEnabled);
                        // A null from createAd leaves the slot empty, so a later run tries
                        // again.
                        if (adNetwork != null) {
                            // Throws rather than overwrite a slot that createAd itself
                            // filled.
                            if (manager.ads[i] != null) {
                                throw new IllegalArgumentException(Strings.concat("Ad network slot is not free for ID ", i));
                            }
                            FragmentActivity host = manager.getActivity();
                            adNetwork.slot = i;
                            adNetwork.listener = manager;
                            adNetwork.activity = host;
                            // slot, listener and activity must be set before initialize. The network
                            // is hidden before it is stored and gets its consent only after.
                            adNetwork.initialize();
                            adNetwork.hideBanner();
                            manager.ads[i] = adNetwork;
                            adNetwork.setConsent(manager.targetingEnabled);
                        }
                    }
                }
                break;
            }
            case 1:
                MainActivity.keyboardKey((MainActivity) target, networkMask);
                break;
            default:
                ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(networkMask);
                break;
        }
    }
}
