/*
 * Lets one of two event-store queries for a job run as a Guard task. Kind 0 returns the loaded
 * events for the job, and any other kind returns the result of hasPendingEvents. Both are handed
 * back as a plain Object for the guard's caller to cast.
 */
package app.scheduling;

import jobs.Job;
import sync.Guard;

public final class SchedulerCallTask implements Guard.Task {

    // Required arguments
    public final Scheduler scheduler;
    public final Job job;
    public final int kind;

    public SchedulerCallTask(Scheduler scheduler, Job job, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.job = job;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                return scheduler.eventStore.loadEvents(job);
            default:
                return scheduler.eventStore.hasPendingEvents(job);
        }
    }
}
