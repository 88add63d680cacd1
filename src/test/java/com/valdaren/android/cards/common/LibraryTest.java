/*
 * Exercises several library pieces without a device: PriorityHeap ordering and its per-item index
 * bookkeeping, Scheduler's run paths through SchedulerRunTask and runJob, SchedulerCallTask,
 * SchedulerConfigImpl's equality and text form, DeferredBillingCall, and the consent and targeting
 * value sources. The Scheduler tests share one Recording, which serves as both the event store and
 * the work scheduler, so a single ordered list of tags shows every call the scheduler made. JUnit
 * builds a fresh instance for each test, so that list starts empty each time, while
 * AppConfigRegistry is a singleton whose keys stay changed after the test that sets them.
 */
package com.valdaren.android.cards.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import app.ads.DeferredBillingCall;
import app.scheduling.NoOpTask;
import app.scheduling.Scheduler;
import app.scheduling.SchedulerCallTask;
import app.scheduling.SchedulerConfigImpl;
import app.scheduling.SchedulerRunTask;
import config.AppConfigRegistry;
import consent.ConsentValueSource;
import consent.TargetingValueSource;
import jobs.Job;
import queue.HeapItem;
import queue.PriorityHeap;
import records.Record;
import recording.Recorder;
import store.EventStore;
import sync.Guard;
import sync.GuardException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Heap element that stores the heap holding it and its slot in that heap, so the heap can
     * remove it in place; ordered by value.
     */
    static final class Item implements HeapItem, Comparable<Item> {
        final int value;
        /**
         * Written only by the heap through setHeap and setIndex; the test reads them back to check
         * where the item sits.
         */
        PriorityHeap<?> heap;
        int index;

        Item(int value) { this.value = value; }
        @Override public PriorityHeap<?> getHeap() { return heap; }
        @Override public int getIndex() { return index; }
        @Override public void setHeap(PriorityHeap<?> heap) { this.heap = heap; }
        @Override public void setIndex(int index) { this.index = index; }
        /**
         * Integer.compare rather than subtraction, so extreme values cannot overflow the ordering.
         */
        @Override public int compareTo(Item o) { return Integer.compare(value, o.value); }
    }

    @Test
    public void heapPollsSmallestFirstAndRemovesAnyItem() {
        PriorityHeap<Item> heap = new PriorityHeap<>();
        List<Item> items = new ArrayList<>();
        // Six values added out of order, so the heap has to sift them to keep the smallest at the
        // root.
        for (int v : new int[] {5, 1, 4, 2, 3, 9}) {
            Item item = new Item(v);
            items.add(item);
            heap.add(item);
        }
        // After every add, each item's back references must still name this heap and the
        // backing-array slot that really holds it.
        for (Item item : items) {
            assertSame(heap, item.getHeap());
            assertSame(item, ((PriorityHeap<?>) heap).items[item.getIndex()]);
        }
        // Index 2 is the item with value 4, a middle element, removed by its own index rather than
        // by polling; removal must clear its heap to null and its index to -1.
        Item four = items.get(2);
        assertSame(four, heap.removeAt(four.getIndex()));
        assertNull(four.getHeap());
        assertEquals(-1, four.getIndex());
        assertEquals(1, heap.peek().value);
        // Five items remain after removing one of six, and polling them gives ascending order: 1,
        // 2, 3, 5, 9.
        int[] order = new int[5];
        for (int i = 0; i < 5; i++) {
            order[i] = heap.poll().value;
        }
        assertArrayEquals(new int[] {1, 2, 3, 5, 9}, order);
        assertTrue(heap.isEmpty());
        // An empty heap gives null from peek and poll instead of throwing.
        assertNull(heap.peek());
        assertNull(heap.poll());
    }

    /** Records what the scheduler asks of its store and work scheduler. */
    static final class Recording implements EventStore, Scheduler.WorkScheduler {
        /**
         * Each fake method appends one tag here; the tests compare the whole ordered list.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Returned by loadEvents, and hasPendingEvents is true only while this list is non-empty,
         * so adding a step makes the job look pending.
         */
        final List<Runnable> steps = new ArrayList<>();

        @Override public Iterable<Runnable> loadEvents(Job job) { calls.add("load"); return steps; }
        @Override public boolean hasPendingEvents(Job job) { calls.add("pending"); return !steps.isEmpty(); }
        /**
         * Logs how many events were marked failed; getExactSizeIfKnown gives -1 if the iterable's
         * spliterator does not know its size.
         */
        @Override public void markFailed(Iterable<Runnable> events) { calls.add("failed " + events.spliterator().getExactSizeIfKnown()); }
        @Override public void setNextRunTime(Job job, long timeMillis) { calls.add("next " + timeMillis); }
        @Override public void cleanUp() { calls.add("cleanUp"); }
        @Override public void schedule(Job job, int attempt) { calls.add("schedule " + attempt); }
    }

    /**
     * A job with no behaviour, used only as the value passed through to the store and the work
     * scheduler.
     */
    private final Job job = new Job() {};
    private final Recording recording = new Recording();
    /**
     * Robolectric's application context; the scheduler's online check reads connectivity from it,
     * which the offline case changes through a shadow.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Uses the same Recording as store and work scheduler; only the guard changes.
     * Guard.Task::execute runs the task directly.
     */
    private Scheduler scheduler(Guard guard) {
        return new Scheduler(context, recording, recording, guard, () -> 10_000L);
    }

    @Test
    public void runTaskCleansUpThenRunsOnlineOrReschedulesOfflineAndOnGuardFailure() {
        // Every run adds "done", and three runs must give three entries, so completion fires on
        // the online, offline and guard-failure paths alike.
        List<String> done = new ArrayList<>();
        recording.steps.add(() -> recording.calls.add("step"));
        new SchedulerRunTask(scheduler(Guard.Task::execute), job, 2, () -> done.add("done")).run();
        // Online: clean-up comes first, then the pending check, then the load, then the step
        // itself runs.
        assertEquals(List.of("cleanUp", "pending", "load", "step"), recording.calls);

        recording.calls.clear();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric reports no active network from here on.
        shadowOf(cm).setActiveNetworkInfo(null);
        new SchedulerRunTask(scheduler(Guard.Task::execute), job, 2, () -> done.add("done")).run();
        // Offline: after clean-up nothing is loaded, and the job is rescheduled with attempt 2 + 1
        // = 3.
        assertEquals(List.of("cleanUp", "schedule 3"), recording.calls);

        recording.calls.clear();
        // A guard that throws stops the run before clean-up; only the reschedule, with attempt 4 +
        // 1 = 5, is recorded.
        new SchedulerRunTask(scheduler(task -> { throw new GuardException("locked"); }), job, 4,
                () -> done.add("done")).run();
        assertEquals(List.of("schedule 5"), recording.calls);
        assertEquals(3, done.size());
    }

    @Test
    public void failingStepMarksTheStepsFailedAndRetriesLater() throws Exception {
        recording.steps.add(() -> recording.calls.add("step"));
        // The second step throws, so the third must never run.
        recording.steps.add(() -> { throw new IllegalStateException("no network"); });
        recording.steps.add(() -> recording.calls.add("never"));
        scheduler(Guard.Task::execute).runJob(job, 1);
        // All three loaded steps are marked failed, not only the one that threw; a next run time
        // is stored, and attempt 1 is rescheduled as 2.
        assertEquals(List.of("pending", "load", "step", "failed 3", "next 40000", "schedule 2"), recording.calls);
    }

    @Test
    public void callTasksConfigAndNoOpTask() {
        Scheduler scheduler = scheduler(Guard.Task::execute);
        // With no steps stored, attempt 1 returns false, while attempt 0 hands back the very list
        // loadEvents returned.
        assertEquals(false, new SchedulerCallTask(scheduler, job, 1).execute());
        assertSame(recording.steps, new SchedulerCallTask(scheduler, job, 0).execute());

        time.Clock clock = () -> 1L;
        SchedulerConfigImpl a = new SchedulerConfigImpl(clock, Map.of());
        assertEquals(a, new SchedulerConfigImpl(clock, Map.of()));
        assertEquals(a.hashCode(), new SchedulerConfigImpl(clock, Map.of()).hashCode());
        // A second lambda that returns the same value is still unequal, so the clock is compared
        // by identity.
        assertNotEquals(a, new SchedulerConfigImpl(() -> 1L, Map.of()));
        // The clock appears through its own toString, and the empty map prints as {}.
        assertEquals("SchedulerConfig{clock=" + clock + ", values={}}", a.toString());
        NoOpTask.INSTANCE.run();
    }

    @Test
    public void deferredRecorderFormPassesItsValuesOn() {
        Record record = new Record() {};
        List<Object> seen = new ArrayList<>();
        new DeferredBillingCall("merge", "sku", 42L, record)
                .handle(() -> (Recorder) (a, b, t, r) -> seen.addAll(List.of(a, b, t, r)));
        assertEquals(List.of("merge", "sku", 42L, record), seen);
    }

    @Test
    public void consentAndTargetingSourcesGiveTheirModesKeysAndTypes() {
        // Replaces the keys on the global registry; the change outlives this test.
        AppConfigRegistry.getInstance().keys = new AppConfigRegistry.Keys() {
            @Override public String getFirstConsentKey() { return "consent1"; }
            @Override public String getSecondConsentKey() { return "consent2"; }
            @Override public String getFirstTargetingKey() { return "targeting1"; }
            @Override public String getSecondTargetingKey() { return "targeting2"; }
        };
        // The last argument chooses the first or second key and its pair of types: index 0 gives
        // consent1 with types 2 and 3, index 1 gives consent2 with types 1 and 0.
        ConsentValueSource consent0 = new ConsentValueSource(context, null, 0);
        ConsentValueSource consent1 = new ConsentValueSource(context, null, 1);
        assertEquals("consent1 2 3", consent0.getKey() + " " + consent0.getPrimaryType() + " " + consent0.getSecondaryType());
        assertEquals("consent2 1 0", consent1.getKey() + " " + consent1.getPrimaryType() + " " + consent1.getSecondaryType());
        TargetingValueSource targeting0 = new TargetingValueSource(context, null, 0);
        TargetingValueSource targeting1 = new TargetingValueSource(context, null, 1);
        // For targeting, index 0 gives types 2 and 3, and index 1 gives types 1 and 3.
        assertEquals("targeting1 2 3", targeting0.getKey() + " " + targeting0.getTertiaryType() + " " + targeting0.getQuaternaryType());
        assertEquals("targeting2 1 3", targeting1.getKey() + " " + targeting1.getTertiaryType() + " " + targeting1.getQuaternaryType());
    }
}
