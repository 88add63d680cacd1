package ads;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valdaren.android.cards.belote.lite.R;

/**
 * An invisible Fragment that holds the ad implementations and forwards their events to the
 * host activity
 */
public abstract class AdFragment extends Fragment implements AdBase.AdEventHost {

    /**
     * Simple name of this class
     */
    public static final String TAG = AdFragment.class.getSimpleName();

    /**
     * List of ads implementations
     */
    public AdBase[] ads;

    /**
     * Value of the "gdpr" argument
     */
    public boolean gdprEnabled;

    /**
     * Value of the "targeting" argument
     */
    public boolean targetingEnabled;

    /**
     * Creates a new ad fragment object
     */
    public AdFragment() {
        // Slots are fixed at 8; the lifecycle loops and hasAd assume this size.
        ads = new AdBase[8];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before creation; a missing key reads as false.
        gdprEnabled = getArguments().getBoolean("gdpr");
        targetingEnabled = getArguments().getBoolean("targeting");
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final View adContainerView = getActivity().findViewById(R.id.ad_container);
        if (adContainerView != null) {
            // The ad container starts hidden when the activity is created.
            adContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        // Ads are paused before the fragment pauses, resumed after it resumes, and destroyed
        // before it is destroyed.
        for (int i = 0; i < 8; i++) {
            AdBase ad = ads[i];
            if (ad != null) {
                ad.onPause();
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        for (int i = 0; i < 8; i++) {
            AdBase ad = ads[i];
            if (ad != null) {
                ad.onResume();
            }
        }
    }

    /**
     * Dispatches an ad event
     * @param adType ad type
     * @param slot slot id
     * @param event event id
     */
    public final void dispatchAdEvent(int adType, int slot, int event) {
        // Events arriving after detachment are dropped. Otherwise the host activity must implement
        // AdEventListener or the cast throws.
        if (getActivity() == null) {
            return;
        }

        ((AdEventListener) getActivity()).onAdEvent(adType, slot, event);
    }

    /**
     * Checks if a slot holds an ad
     * @param slot slot id in the hierarchy
     * @return <code>true</code> if an ad is present, <code>false</code> otherwise
     */
    public final boolean hasAd(int slot) {
        // The slot must be within 0 to 7, or the array access throws.
        return ads[slot] != null;
    }

    @Override
    public final void onDestroy() {
        for (int i = 0; i < 8; i++) {
            AdBase ad = ads[i];
            if (ad != null) {
                ad.onDestroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Listener of ad events
     */
    public interface AdEventListener {
        /**
         * Invoked when an ad event occurs
         * @param adType ad type
         * @param slot index of the ad slot in the hierarchy
         * @param event event id
         */
        void onAdEvent(int adType, int slot, int event);
    }
}
