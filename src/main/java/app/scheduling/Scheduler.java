package app.scheduling;

import android.content.Context;

import app.ads.DeferredBillingCall;

import jobs.Job;
import store.EventStore;
import sync.Guard;
import sync.GuardException;
import time.Clock;

/**
 * Runs a job's stored steps; a failing step marks them failed and schedules the job again.
 */
public final class Scheduler {

    /**
     * After a failed run the job's next run time is this long after the clock's current time.
     */
    public static final long RETRY_DELAY_MILLIS = 30_000L;

    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final Guard guard;
    public final Clock clock;

    public Scheduler(Context context, EventStore eventStore, WorkScheduler workScheduler, Guard guard, Clock clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
        this.clock = clock;
    }

    /**
     * Hands a job to whatever runs it later, with the attempt it will be.
     */
    public interface WorkScheduler {
        void schedule(Job job, int attempt);
    }

    @SuppressWarnings("unchecked")
    public final void runJob(Job job, int attempt) throws GuardException {
        if (!(Boolean) guard.runCritical(new SchedulerCallTask(this, job, 1))) {
            return;
        }
        Iterable<Runnable> steps = (Iterable<Runnable>) guard.runCritical(new SchedulerCallTask(this, job, 0));
        for (Runnable step : steps) {
            try {
                step.run();
            } catch (RuntimeException e) {
                // The first failing step stops the run: the steps are marked failed, the next run
                // time is set and the job goes back to the work scheduler with the next attempt.
                guard.runCritical(new DeferredBillingCall(this, steps, job, RETRY_DELAY_MILLIS, 2));
                workScheduler.schedule(job, attempt + 1);
                return;
            }
        }
    }
}
