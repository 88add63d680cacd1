/*
 * Guarded task that gives the job back to the work scheduler with the attempt raised by one, so
 * attempt 2 is scheduled as 3. It returns null.
 */
package app.scheduling;

import jobs.Job;

import sync.Guard;

/**
 * Schedules the job again with the next attempt.
 */
public final class RescheduleTask implements Guard.Task {
    public final Scheduler scheduler;
    public final Job job;
    public final int attempt;

    public RescheduleTask(Scheduler scheduler, Job job, int attempt) {
        this.scheduler = scheduler;
        this.job = job;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        scheduler.workScheduler.schedule(job, attempt + 1);
        return null;
    }
}
