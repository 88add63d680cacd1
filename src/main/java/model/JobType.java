/*
 * Marker type that keys the per job type settings in SchedulerConfig.
 */
package model;

public interface JobType {
}
