package ads;

import android.app.Activity;

/**
 * Base class for ad implementations
 */
public abstract class AdBase {

    /**
     * Ad slot in the hierarchy of ads
     */
    public int slot;

    /**
     * Host of ad events
     */
    public AdEventHost listener;

    /**
     * Host Activity, used to get resources and the app context
     */
    public Activity activity;

    /**
     * Whether consent for ads has been granted by the user
     */
    public boolean consent;

    /**
     * Load ad
     */
    public void load() {
    }

    /**
     * Loads an ad of the given type: 0 interstitial, 1 banner, 2 rewarded
     * @return <code>true</code> if the load started, <code>false</code> otherwise
     */
    public boolean load(int adType) {
        return false;
    }

    /**
     * Refreshes the loaded ads
     */
    public void reset() {
    }

    /**
     * Hides the banner
     * @return <code>true</code> if hidden, <code>false</code> otherwise
     */
    public boolean hideBanner() {
        return false;
    }

    /**
     * Shows the banner
     * @return <code>true</code> if shown, <code>false</code> otherwise
     */
    public boolean showBanner() {
        return false;
    }

    /**
     * Shows the loaded interstitial
     * @return <code>true</code> if shown, <code>false</code> otherwise
     */
    public boolean showInterstitial() {
        return false;
    }

    /**
     * Shows the loaded rewarded ad
     * @return <code>true</code> if shown, <code>false</code> otherwise
     */
    public boolean showRewarded() {
        return false;
    }

    /**
     * Check if ad slot is ready for display
     * @return <code>true</code> if ad is ready, <code>false</code> otherwise
     */
    public boolean isReady() {
        return false;
    }

    /**
     * Initializes ad
     */
    public abstract void initialize();

    /**
     * Pauses ad service
     */
    public abstract void onPause();

    /**
     * Resumes ad service
     */
    public abstract void onResume();

    /**
     * Stops ad service
     */
    public abstract void onDestroy();

    /**
     * Sets consent
     */
    public abstract void setConsent(boolean consent);

    /**
     * Gets the value of a string resource, and translate it to null if it is empty
     * @param resId string resource id
     * @return the resource string, or null
     */
    public final String getResourceString(int resId) {
        // The activity field must be set before any resource lookup.
        final String res = activity.getString(resId);
        // An empty resource counts as absent, so optional keys can be left blank and callers skip
        // them with a null check.
        return "".equals(res) ? null : res;
    }

    /**
     * Notifies event to the {@link AdFragment}
     * @param adType the ad type: 0 interstitial, 1 banner, 2 rewarded
     * @param event an event id
     */
    public final void notifyEvent(int adType, int event) {
        ((AdFragment) listener).dispatchAdEvent(adType, slot, event);
    }

    /**
     * Decides whether an ad may be shown after the given milliseconds without one.
     */
    public boolean canShow(int timeWithoutAdMs) {
        return false;
    }

    /**
     * Checks if the ad type is rewarded video
     * @return <code>true</code> if ad slot is rewarded video, <code>false</code> otherwise
     */
    public boolean isRewarded() {
        return false;
    }

    /**
     * Checks if the ad type is interstitial
     * @return <code>true</code> if ad slot is interstitial, <code>false</code> otherwise
     */
    public boolean isInterstitial() {
        return false;
    }

    /**
     * Checks if the ad type is banner
     * @return <code>true</code> if ad slot is banner, <code>false</code> otherwise
     */
    public boolean isBanner() {
        return false;
    }

    /**
     * Host of ad events
     */
    public interface AdEventHost {
    }
}
