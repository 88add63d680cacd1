/*
 * Marker type for jobs passed to the scheduler and event store.
 */
package jobs;

public interface Job {
}
