/*
 * Holds a scheduler's clock and its per-job-type values map as an immutable-reference value
 * object. The constructor rejects a null clock or a null map with a NullPointerException carrying
 * the matching message. The map is stored by reference, not copied, so later changes made by the
 * caller show up in equals, hashCode and toString.
 */
package app.scheduling;

import model.JobType;
import time.Clock;

import java.util.Map;
import java.util.Objects;

public final class SchedulerConfigImpl extends SchedulerConfig {
    public final Clock clock;
    public final Map<JobType, Value> values;

    public SchedulerConfigImpl(Clock clock, Map<JobType, Value> values) {
        Objects.requireNonNull(clock, "Null clock");
        this.clock = clock;
        Objects.requireNonNull(values, "Null values");
        this.values = values;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the SchedulerConfig getters, so any other SchedulerConfig
        // subclass with an equal clock and an equal map counts as equal.
        if (o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            return this.clock.equals(that.getClock()) && this.values.equals(that.getValues());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The clock and the map are combined by multiply-then-XOR with 1000003: h = ((1 * 1000003)
        // ^ clock.hashCode()) * 1000003 ^ values.hashCode(). Equal configs therefore get equal
        // hashes.
        int h = 1;
        h *= 1000003;
        h ^= clock.hashCode();
        h *= 1000003;
        h ^= values.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{"
                + "clock=" + clock
                + ", values=" + values
                + "}";
    }

    @Override
    public final Clock getClock() {
        return clock;
    }

    @Override
    public final Map<JobType, Value> getValues() {
        return values;
    }
}
