/*
 * Carries one ad request (an activity, an ad type, a network slot and an action code) and, when
 * run, applies it to the matching entry of the activity's ad fragment's ads array. The network
 * value indexes that array directly, so an empty slot makes preload and show log a warning instead
 * of acting. Action 1 does no ad work itself: it builds a copy with action 5 and queues it on the
 * surface view, so the timer step in the default branch runs on that view's thread.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.valdaren.android.cards.belote.lite.R;
import com.valdaren.android.cards.common.MainActivity;

import ads.AdBase;
import ads.AdFragment;
import ads.AdManager;

/**
 * Runs an ad action (preload, hide, show...) for an ad type on an ad network.
 */
public final class AdActionTask implements Runnable {

    // Required arguments
    public final MainActivity activity;
    public final int adType, network, action;

    public AdActionTask(MainActivity activity, int adType, int network, int action) {
        this.activity = activity;
        this.adType = adType;
        this.network = network;
        this.action = action;
    }

    @Override
    public final void run() {
        // Action codes: 0 preloads, 1 re-queues itself as 5 on the surface view's thread, 2
        // refreshes, 3 hides, 4 shows. Any other code, including 5, runs the timer through
        // MainActivity.handleTimer.
        switch (action) {
            case 0: {
                AdFragment fragment = activity.adsFragment;
                AdBase adNetwork = fragment.ads[network];
                // A preload that cannot start, because the slot is empty or load returns false, is
                // reported through dispatchAdEvent with event 0 for this type and slot.
                if (adNetwork == null || !adNetwork.load(adType)) {
                    Log.w(AdFragment.TAG, "Failed to start network " + network + " ad preload at " + adType);
                    fragment.dispatchAdEvent(adType, network, 0);
                }
                break;
            }
            case 1:
                // Forward the request as action 5 to the surface view's thread
                activity.surfaceView.queueEvent(new AdActionTask(activity, adType, network, 5));
                break;
            case 2: {
                AdFragment fragment = activity.adsFragment;
                AdBase adNetwork = fragment.ads[network];
                int result = 0;
                if (adNetwork != null) {
                    adNetwork.reset();
                    result = -1;
                }
                if (result == 1) {
                    fragment.dispatchAdEvent(adType, network, 1);
                }
                break;
            }
            case 3: {
                AdManager manager = activity.adsFragment;
                // Only banner type 1 is hidden. The container is set to GONE even when hideBanner
                // fails or the slot is empty, so the banner area is cleared either way.
                if (adType == 1) {
                    AdBase adNetwork = manager.ads[network];
                    if (adNetwork == null || !adNetwork.hideBanner()) {
                        Log.w(AdFragment.TAG, "Failed to start network " + network + " ad hide at " + adType);
                    }
                    // getActivity is null while the fragment is not attached, so the view lookup
                    // is skipped then.
                    Activity host = manager.getActivity();
                    if (host != null) {
                        host.findViewById(R.id.ad_container).setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 4: {
                AdManager manager = activity.adsFragment;
                AdBase adNetwork = manager.ads[network];
                // The ad type picks the show call: 0 interstitial, 1 banner, 2 rewarded. Any other
                // type yields false and falls to the warning; for example, type 2 on a filled slot
                // calls showRewarded.
                if (adNetwork != null && (adType == 0 ? adNetwork.showInterstitial()
                        : adType == 1 ? adNetwork.showBanner()
                        : adType == 2 ? adNetwork.showRewarded() : false)) {
                    // Only a successful banner show makes the container visible; interstitial and
                    // rewarded shows leave it untouched.
                    if (adType == 1) {
                        Activity host = manager.getActivity();
                        if (host != null) {
                            host.findViewById(R.id.ad_container).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Log.w(AdFragment.TAG, "Failed to start network " + network + " ad show at " + adType);
                }
                break;
            }
            default:
                // Reached by action 5 from the queued copy, and by any other unlisted code.
                MainActivity.handleTimer(activity, adType, network);
                break;
        }
    }
}
