/*
 * Robolectric tests that call MainActivity as the native engine would, then check what reaches the
 * engine, the views and the system. engine(name) lists the recorded native calls as text, such as
 * nativeMotion(0, 10, 20). idle() and idleFor() let queued tasks run before the asserts.
 */
package com.valdaren.android.cards.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ActivityTest extends AppTest {

    /**
     * Single-pointer event at (x, y) with zero times and no meta state.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void touchReachesTheEngineOnlyForTheFirstPressedPointer() {
        MainActivity.SpecificGLSurfaceView view = activity.surfaceView;
        // A MOVE before any DOWN is not forwarded, so the first expected call is the DOWN.
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, 1));
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 20));
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // A second pointer with id 1 goes down, with index 1 in the action's pointer-index bits;
        // no call is expected for it or for the MOVE that repeats 10, 20.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 15, 25));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 15, 25));
        // The first numbers are the MotionEvent action codes: 0 DOWN, 2 MOVE, 1 UP.
        assertEquals(List.of("nativeMotion(0, 10, 20)", "nativeMotion(2, 15, 25)", "nativeMotion(1, 15, 25)"),
                engine("nativeMotion"));
    }

    @Test
    public void keyboardOpensSendsKeysTakesEngineTextAndCloses() {
        activity.nativeOpenKeyboard();
        idle();
        assertEquals(View.VISIBLE, activity.editor.getVisibility());
        assertTrue(activity.editor.hasFocus());
        // Appending "a" gives key 97, deleting it gives 8, and the Done action gives 27.
        activity.editor.getText().append("a");
        activity.editor.getText().delete(0, 1);
        activity.editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Engine text replaces the editor text and puts the cursor at its end (selection 1 for
        // "x"), and it adds no key.
        activity.nativeSetKeyboard("x");
        idle();
        assertEquals("x", activity.editor.getText().toString());
        assertEquals(1, activity.editor.getSelectionStart());
        assertEquals(List.of("nativeKeyboardKey(97)", "nativeKeyboardKey(8)", "nativeKeyboardKey(27)"),
                engine("nativeKeyboardKey"));

        // A new visible frame (the keyboard's height) is reported once.
        activity.lastVisibleFrame.bottom = -1;
        View content = activity.findViewById(android.R.id.content);
        // With bottom forced to -1, the first layout sees a changed frame; the second sees the
        // same frame and reports nothing.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, engine("nativeKeyboardDisplay").size());

        activity.nativeCloseKeyboard();
        idle();
        assertEquals(View.GONE, activity.editor.getVisibility());
        // Once the editor is closed, edits stop being keys, so the count stays 3.
        activity.editor.getText().append("b");
        assertEquals(3, engine("nativeKeyboardKey").size());
    }

    @Test
    public void menuTogglesTheMenuAndUnhandledBackFinishes() {
        // Menu key-up toggles the menu without finishing. Back is passed to the engine first and,
        // when not handled there, finishes the activity.
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertEquals(1, engine("nativeToggleMenu").size());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(1, engine("nativeGoBack").size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timersFireAfterTheirDelayUnlessUnscheduled() {
        activity.nativeSchedule(1000, 3, 4);
        Object cancelled = activity.nativeSchedule(500, 5, 6);
        // The 500 ms timer is cancelled through the handle nativeSchedule returned, and the call
        // answers 1.
        assertEquals(1, activity.nativeUnschedule(0, cancelled));
        // Nothing fires at 999 ms. The 1000th ms fires the remaining timer with 3 and 4, and 5, 6
        // never appears.
        idleFor(999);
        assertEquals(List.of(), engine("nativeHandleTimer"));
        idleFor(1);
        assertEquals(List.of("nativeHandleTimer(3, 4)"), engine("nativeHandleTimer"));
    }

    @Test
    public void optionsAndStatsAreImportedFromPreferences() {
        activity.getSharedPreferences("options", 0).edit().putString("name", "Ann")
                .putBoolean("sound", false).putInt("level", 3).commit();
        // Stored values come back as they are, false reads as 0, and a missing boolean or int
        // reads as -1.
        assertEquals("Ann", activity.importStringOption("name"));
        assertEquals(0, activity.importBooleanOption("sound"));
        assertEquals(-1, activity.importBooleanOption("music"));
        assertEquals(3, activity.importOption("level"));
        assertEquals(-1, activity.importOption("speed"));

        // startImportStat answers false while "stats" is empty and true once a value is stored
        // there.
        assertFalse(activity.startImportStat("stats"));
        activity.getSharedPreferences("stats", 0).edit().putLong("wins", 7L).commit();
        assertTrue(activity.startImportStat("stats"));
        assertEquals(7L, activity.importStat("wins"));
    }

    @Test
    public void optionChangesSetTargetingAndCrashReports() {
        // The current value alone decides: 1 turns targeting on and 2 turns it off, since
        // OptionChangeTask passes only current.
        activity.nativeOnOptionChanged("targeting", 0, 1);
        idle();
        assertTrue(activity.adsFragment.targetingEnabled);
        activity.nativeOnOptionChanged("targeting", 1, 2);
        idle();
        assertFalse(activity.adsFragment.targetingEnabled);

        // Collection starts on; the crashreports change asks the engine through nativeWithCrashs
        // and turns collection off.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        activity.nativeOnOptionChanged("crashreports", 0, 1);
        idle();
        // The engine stand-in answers nativeWithCrashs with false.
        assertFalse(FirebaseCrashlytics.getInstance().collectionEnabled);
        assertEquals(1, engine("nativeWithCrashs").size());
    }

    @Test
    public void urlsMailAndAppChecksStartTheRightActivities() {
        activity.nativeOpenUrl("https://example.com/rules");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/rules", view.getDataString());
        // A plain web URL gets no package, so any browser may handle it.
        assertNull(view.getPackage());

        activity.nativeOpenUrl("https://play.google.com/store/apps/details?id=x");
        // Play store URLs are pinned to the com.android.vending package.
        assertEquals("com.android.vending", shadowOf(activity).getNextStartedActivity().getPackage());

        activity.nativeOpenUrl("app://com.example.missing");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(l -> l.msg.startsWith("No activity found for URL 'app://")));

        ComponentName game = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        activity.nativeOpenUrl("app://com.example.other");
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());

        activity.nativeSendMail("a@b.c", "Score", "I won");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // Mail goes out as SENDTO to mailto:, with recipient, subject and body as extras.
        assertArrayEquals(new String[] {"a@b.c"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Score", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I won", mail.getStringExtra(Intent.EXTRA_TEXT));

        // 1 for the package registered above, 0 for one that was never added.
        assertEquals(1, activity.nativeCheckApp("com.example.other"));
        assertEquals(0, activity.nativeCheckApp("com.example.missing"));
    }

    @Test
    public void lifecycleAndFramesReachTheEngine() {
        controller.pause();
        // Pause suspends, then saves, in that order; the "nativeS" prefix matches both.
        assertEquals(List.of("nativeSuspend()", "nativeSave()"), engine("nativeS"));
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // Resume resets the low-profile flag set just above to 0.
        controller.resume();
        assertEquals(0, decor.getSystemUiVisibility());

        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        activity.onSurfaceCreated(null, null);
        // nativeGlInit gets height before width, then x and y dpi, from the display metrics.
        assertEquals(List.of(String.format("nativeGlInit(%d, %d, %.1f, %.1f)",
                d.heightPixels, d.widthPixels, d.xdpi, d.ydpi)), engine("nativeGlInit"));
        activity.onSurfaceChanged(null, 320, 480);
        activity.onSurfaceChanged(null, 480, 320);
        // Each size change reshapes with the new width and height, and nativeResume is expected
        // once across all these calls.
        assertEquals(List.of("nativeReshape(320, 480)", "nativeReshape(480, 320)"), engine("nativeReshape"));
        assertEquals(1, engine("nativeResume").size());
        activity.onDrawFrame(null);
        assertEquals(1, engine("nativeDraw").size());
    }

    @Test
    public void multicastLockIsTakenOnceAndReleased() {
        activity.nativeEnterMulticasting();
        idle();
        WifiManager.MulticastLock lock = activity.multicastLock;
        assertTrue(lock.isHeld());
        activity.nativeEnterMulticasting();
        idle();
        // A second enter keeps the same held lock; leaving releases it and clears the field.
        assertSame(lock, activity.multicastLock);
        activity.nativeLeaveMulticasting();
        idle();
        assertFalse(lock.isHeld());
        assertNull(activity.multicastLock);
    }

    @Test
    public void fullScreenSetsAndClearsTheDecorFlags() {
        View decor = activity.getWindow().getDecorView();
        activity.nativeSetFullscreen(true);
        idle();
        // These are the same flags FullscreenTask writes; false clears them to 0.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                decor.getSystemUiVisibility());
        activity.nativeSetFullscreen(false);
        idle();
        assertEquals(0, decor.getSystemUiVisibility());
    }

    @Test
    public void analyticsGetUserPropertiesAndEvents() {
        activity.nativeSetUserProp("level", "expert");
        HashMap<String, String> params = new HashMap<>();
        params.put("score", "162");
        activity.nativeLogEvent("game_won", params);
        idle();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        assertEquals("expert", analytics.userProperties.get("level"));
        // The latest event keeps its name under "event" and each map entry as a string extra.
        Bundle event = analytics.events.get(analytics.events.size() - 1);
        assertEquals("game_won", event.getString("event"));
        assertEquals("162", event.getString("score"));
    }

    @Test
    public void externalCacheDirIsAnswered() {
        // nativeGetExtCacheDir answers the absolute path of the external cache directory.
        assertEquals(activity.getExternalCacheDir().getAbsolutePath(), activity.nativeGetExtCacheDir());
    }
}
