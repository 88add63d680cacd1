/*
 * Drives the ad layer of MainActivity through its native-facing calls and checks the ads fragment,
 * its provider slots, the ad views and the engine log. Each test first calls load(mask), which
 * hands a network mask to nativeLoadNetworks and reads back the AdManager's slot array. Later
 * calls pass an ad kind and a slot index. Events the ads send back are read through engine, which
 * returns every matching log line of the test so far, so later checks index or slice past earlier
 * lines.
 */
package com.valdaren.android.cards.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdRegistration;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.valdaren.android.cards.belote.lite.R;

import java.util.List;

import ads.AdBase;
import ads.AdManager;
import ads.AdMobProvider;
import ads.ApsAdProvider;
import ads.MaxProvider;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTest {

    /**
     * Sorting removes any dependence on the order in which events are logged from the main and GL
     * threads, so the expected lists are written in string order.
     */
    private static List<String> sorted(List<String> calls) {
        return calls.stream().sorted().collect(java.util.stream.Collectors.toList());
    }

    /**
     * Returns the fragment's ads field once the main looper has run the queued load work; tests
     * keep this reference and read it again after later loads.
     */
    private AdBase[] load(int mask) {
        activity.nativeLoadNetworks(mask);
        idle();
        return activity.adsFragment.ads;
    }

    @Test
    public void networksLoadByMaskOnceEachWithTheirRules() {
        AdManager manager = activity.adsFragment;
        manager.gdprEnabled = true;
        // The mask is 0xBB. With it, slots 0, 2, 4 and 5 receive providers and slots 1, 3, 6 and 7
        // stay empty, so the filled slots are not simply the set bits.
        AdBase[] ads = load(0x01 | 0x02 | 0x08 | 0x10 | 0x20 | 0x80);
        assertTrue(ads[0] instanceof AdMobProvider);
        assertTrue(ads[2] instanceof ApsAdProvider);
        assertTrue(ads[4] instanceof AdMobProvider);
        assertTrue(ads[5] instanceof AdMobProvider);
        for (int slot : new int[] {1, 3, 6, 7}) {
            assertNull(ads[slot]);
        }
        // Every created ad knows its own slot, reports to the manager, holds the activity and
        // starts without consent.
        for (int slot : new int[] {0, 2, 4, 5}) {
            assertEquals(slot, ads[slot].slot);
            assertSame(manager, ads[slot].listener);
            assertSame(activity, ads[slot].activity);
            assertFalse(ads[slot].consent);
        }
        // Because gdprEnabled was set before loading, the IAB subject-to-GDPR flag is written to
        // the default shared preferences as the string "1".
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("IABConsent_SubjectToGDPR", null));
        AdBase aps = ads[2];
        // A later load that includes 0x40 neither adds the slot 6 provider nor replaces the APS
        // one. In the MAX test, 0x40 alone does fill slot 6.
        load(0x40);
        assertNull(ads[6]);
        assertSame(aps, ads[2]);

        // After recreation, the new activity finds the ads fragment by its "ads" tag, and no
        // second fragment has been added.
        controller.recreate();
        activity = controller.get();
        idle();
        assertSame(activity.getSupportFragmentManager().findFragmentByTag("ads"), activity.adsFragment);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void adMobAdsPreloadShowHideAndFollowTheLifecycle() {
        // Only AdMob is loaded here, so slot 3 stays empty.
        AdMobProvider admob = (AdMobProvider) load(0x01)[0];
        activity.nativePreloadAd(1, 0);
        activity.nativePreloadAd(0, 0);
        activity.nativePreloadAd(2, 0);
        // Preloading on the empty slot 3 reports event 0, where the three AdMob preloads report 1.
        activity.nativePreloadAd(0, 3);
        assertEquals(List.of("nativeOnAdEvent(0, 0, 1)", "nativeOnAdEvent(0, 3, 0)", "nativeOnAdEvent(1, 0, 1)",
                "nativeOnAdEvent(2, 0, 1)"), sorted(engine("nativeOnAdEvent")));
        // The banner and interstitial requests carry the APS bids.
        assertNotNull(admob.bundles.bannerBundle);
        assertNotNull(admob.bundles.interstitialBundle);

        View container = activity.findViewById(R.id.ad_container);
        assertEquals(View.GONE, container.getVisibility());
        // Showing kind 1 makes the ad container visible once the main looper has run.
        activity.nativeShowAd(1, 0);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        activity.nativeShowAd(0, 0);
        activity.nativeShowAd(2, 0);
        idle();
        // The filtered list starts with the kind 2 preload event, so entries 1 and 2 are the two
        // events logged by showing it: 4, then 2.
        assertEquals(List.of("nativeOnAdEvent(2, 0, 4)", "nativeOnAdEvent(2, 0, 2)"), engine("nativeOnAdEvent(2, 0, ").subList(1, 3));
        assertNull(admob.interstitialAd);
        activity.nativeShowAd(0, 0);
        idle();
        // Across the two show calls for kind 0 on slot 0, exactly one failure line is logged under
        // AdFragment.
        assertEquals(1, ShadowLog.getLogsForTag("AdFragment").stream()
                .filter(l -> l.msg.equals("Failed to start network 0 ad show at 0")).count());

        // Hiding kind 0 leaves the container visible. Only hiding kind 1, the kind shown earlier,
        // hides both the container and the banner view.
        activity.nativeHideAd(0, 0);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        activity.nativeHideAd(1, 0);
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, admob.bannerView.getVisibility());

        // Pausing, resuming and destroying the activity reach the banner view through the
        // provider.
        controller.pause();
        assertTrue(admob.bannerView.paused);
        controller.resume();
        assertFalse(admob.bannerView.paused);
        controller.pause().stop().destroy();
        assertTrue(admob.bannerView.destroyed);
    }

    @Test
    public void maxStandsAloneAndReportsCloseAndReward() {
        // With 0x40 alone, MAX takes slot 6 and APS still appears in slot 2.
        AdBase[] ads = load(0x40);
        assertTrue(ads[6] instanceof MaxProvider);
        assertTrue(ads[2] instanceof ApsAdProvider);
        // Loading AdMob afterwards leaves slot 0 empty, so AdMob is not added beside MAX.
        load(0x01);
        assertNull(ads[0]);
        assertFalse(AppLovinPrivacySettings.hasUserConsent(activity));
        // Turning the targeting option on grants AppLovin user consent and clears do-not-sell.
        activity.nativeOnOptionChanged("targeting", 0, 1);
        idle();
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));
        assertFalse(AppLovinPrivacySettings.isDoNotSell(activity));

        activity.nativePreloadAd(0, 6);
        activity.nativePreloadAd(1, 6);
        activity.nativePreloadAd(2, 6);
        assertEquals(List.of("nativeOnAdEvent(0, 6, 1)", "nativeOnAdEvent(1, 6, 1)", "nativeOnAdEvent(2, 6, 1)"),
                sorted(engine("nativeOnAdEvent")));
        activity.nativeShowAd(0, 6);
        activity.nativeShowAd(2, 6);
        // Indices 3 to 5 skip the three preload events. Showing kinds 0 and 2 logs event 2 for
        // each, and kind 2 also logs 4.
        assertEquals(List.of("nativeOnAdEvent(0, 6, 2)", "nativeOnAdEvent(2, 6, 2)", "nativeOnAdEvent(2, 6, 4)"),
                sorted(engine("nativeOnAdEvent").subList(3, 6)));
    }

    @Test
    public void consentReachesEveryAd() {
        // Registering provider id "755" before loading makes it appear as the integer 755 in the
        // Amazon vendor list.
        ConsentInformation.getInstance(activity).knownProviders.add(new AdProvider("755", "Vendor"));
        AdBase[] ads = load(0x01);
        AdMobProvider admob = (AdMobProvider) ads[0];
        // Without targeting consent, the AdMob request carries npa set to "1" and the Amazon
        // consent status is EXPLICIT_NO.
        assertEquals("1", admob.buildAdRequest(1).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals(AdRegistration.ConsentStatus.EXPLICIT_NO, AdRegistration.getConsentStatus());
        assertEquals(List.of(755), AdRegistration.getVendorList());

        // Once targeting is on, the ads in slots 0 and 2 both get consent, npa disappears from new
        // requests and the Amazon consent status becomes EXPLICIT_YES.
        activity.nativeOnOptionChanged("targeting", 0, 1);
        idle();
        assertTrue(activity.adsFragment.targetingEnabled);
        assertTrue(ads[0].consent && ads[2].consent);
        assertNull(admob.buildAdRequest(1).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals(AdRegistration.ConsentStatus.EXPLICIT_YES, AdRegistration.getConsentStatus());
    }

    @Test
    public void bannerLayoutMovesAndSizesTheAdLayout() {
        FrameLayout layout = activity.findViewById(R.id.ad_layout);
        FrameLayout container = activity.findViewById(R.id.ad_container);
        // Kind 0 does not move the ad layout, as translationX stays 0.
        activity.nativeLayoutAd(0, 540, 100, 320, 50, 1);
        idle();
        assertEquals(0f, layout.getTranslationX(), 0f);
        // The numbers trace as follows: translationX is 540 - 320 / 2 = 380, and translationY is
        // the parent height minus (100 + 50). So the second value counts up from the parent's
        // bottom to the ad's lower edge.
        activity.nativeLayoutAd(1, 540, 100, 320, 50, 1);
        idle();
        assertEquals(320, layout.getLayoutParams().width);
        assertEquals(50, layout.getLayoutParams().height);
        assertEquals(380f, layout.getTranslationX(), 0f);
        assertEquals(((View) layout.getParent()).getHeight() - 150f, layout.getTranslationY(), 0f);
        // The last argument places the container: 1 at the top, 0 at the vertical centre and 2 at
        // the bottom, each centred horizontally.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        activity.nativeLayoutAd(1, 540, 100, 320, 50, 0);
        idle();
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        activity.nativeLayoutAd(1, 540, 100, 320, 50, 2);
        idle();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);

        // Ad calls that come before the ads fragment exists are dropped.
        activity.adsFragment = null;
        // Were this layout applied, translationX would become 100 - 10 / 2 = 95; it stays 380.
        activity.nativeLayoutAd(1, 100, 0, 10, 10, 1);
        activity.nativeShowAd(1, 0);
        activity.nativeHideAd(1, 0);
        activity.nativeReqAdCheck(0, 0);
        idle();
        assertEquals(380f, layout.getTranslationX(), 0f);
    }
}
