/*
 * Base class for the Robolectric tests. Before each test it builds MainActivity through create,
 * start, resume and visible, then lets the main looper settle. Helpers run the main looper,
 * advance its clock, wait for the GL thread and read back the engine calls logged under the
 * "native" tag.
 */
package com.valdaren.android.cards.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity as Android does and reads what the engine stand-in was told. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startActivity() {
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
        activity = controller.get();
        idle();
    }

    @After
    public void finishActivity() {
        // Guarded by MainActivity.instance, since a test may already have destroyed the
        // controller, as the AdMob lifecycle test does.
        if (MainActivity.instance != null) {
            controller.pause().stop().destroy();
        }
    }

    protected static void idle() {
        // Runs only the tasks already due on the main looper without moving its clock; delayed
        // posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until the GL thread has run everything queued so far. */
    protected void drainGl() {
        CountDownLatch done = new CountDownLatch(1);
        // The GL thread runs queued events in order, so the latch opens only after everything
        // queued before it. The 10 second limit turns a stuck thread into a test failure.
        activity.surfaceView.queueEvent(done::countDown);
        try {
            if (!done.await(10, TimeUnit.SECONDS)) {
                throw new AssertionError("GL thread did not run");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Main looper and GL thread settled, then the engine calls whose text starts with prefix. */
    protected List<String> engine(String prefix) {
        // Idling on both sides of drainGl lets main-thread work that posts to the GL thread, and
        // GL work that posts back, both finish. The log keeps every line since the test began.
        idle();
        drainGl();
        idle();
        return ShadowLog.getLogsForTag("native").stream().map(l -> l.msg)
                .filter(m -> m.startsWith(prefix)).collect(Collectors.toList());
    }
}
