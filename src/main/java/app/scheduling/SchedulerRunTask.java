/*
 * Performs one scheduled attempt of a job. It first runs store task 7 under the scheduler's guard,
 * then checks the device's active network. With a connection, the job runs directly with its
 * attempt number.
 */
package app.scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import jobs.Job;
import sync.GuardException;
import tasks.StoreTask;

public final class SchedulerRunTask implements Runnable {
    public final Scheduler scheduler;
    public final Job job;
    public final int attempt;
    public final Runnable onDone;

    public SchedulerRunTask(Scheduler scheduler, Job job, int attempt, Runnable onDone) {
        this.scheduler = scheduler;
        this.job = job;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        try {
            // This store step runs before the connectivity check, so it happens on every attempt,
            // connected or not.
            scheduler.guard.runCritical(new StoreTask(scheduler.eventStore, 7));
            ConnectivityManager cm = (ConnectivityManager) scheduler.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A null active network counts as offline, the same as one that reports it is not
            // connected.
            boolean connected = activeNetwork != null && activeNetwork.isConnected();
            if (!connected) {
                // Without a connection the job is not run here but handed, with its attempt, to
                // RescheduleTask under the guard.
                scheduler.guard.runCritical(new RescheduleTask(scheduler, job, attempt));
            } else {
                scheduler.runJob(job, attempt);
            }
        } catch (GuardException exception) {
            // If a guarded step throws GuardException, the job is handed back to the work
            // scheduler with the attempt count raised by one; for example, attempt 2 is
            // rescheduled as 3.
            scheduler.workScheduler.schedule(job, attempt + 1);
        } finally {
            // Runs on every exit path, including success, rescheduling and uncaught exceptions, so
            // the caller's completion callback always fires once per run.
            onDone.run();
        }
    }
}
