package store;

import jobs.Job;

/**
 * Holds the pending steps of each job.
 */
public interface EventStore {

    Iterable<Runnable> loadEvents(Job job);

    boolean hasPendingEvents(Job job);

    void markFailed(Iterable<Runnable> events);

    void setNextRunTime(Job job, long timeMillis);

    void cleanUp();
}
