/*
 * Abstract source of a clock and of settings keyed by job type.
 */
package app.scheduling;

import model.JobType;
import time.Clock;

import java.util.Map;

public abstract class SchedulerConfig {

    /**
     * Per job type settings.
     */
    public interface Value {
    }

    public abstract Clock getClock();

    public abstract Map<JobType, Value> getValues();
}
