/*
 * Pairs a clock with a map from Priority to ConfigValue and computes how long to wait before a
 * job's next attempt.
 */
package scheduling;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

import com.google.android.datatransport.runtime.time.Clock;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    // Exponential backoff, at least the remaining time difference and at most the configured maximum.
    public final long computeBackoffDelay(Priority priority, long now, int nextAttemptNumber) {
        // The gap between now and the clock's time acts as a floor, so the delay never drops below
        // it unless the cap is lower.
        long timeDiff = now - clock.getTime();
        // Throws NullPointerException when no ConfigValue is mapped for the priority.
        ConfigValue configValue = (ConfigValue) values.get(priority);
        long delta = configValue.delta;
        long base = delta > 1L ? delta : 2L;
        int exponent = nextAttemptNumber - 1;
        // Example: delta 30000 and attempt 3 give base 30000 and exponent 2, the log ratio is
        // below 1 so factor is 1, and the raw delay is 9 * 30000 = 270000. For attempt 1 the
        // exponent is 0, log of 0 is negative infinity, the ratio is -0.0, so factor is 1 and the
        // raw delay equals delta.
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log(base * exponent));
        // The cap is applied last, so maxAllowedDelay wins even over the time-gap floor.
        return Math.min(Math.max((long) (Math.pow(3.0d, exponent) * delta * factor), timeDiff), configValue.maxAllowedDelay);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            if (clock.equals(schedulerConfig.clock) && values.equals(schedulerConfig.values)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return ((clock.hashCode() ^ 1000003) * 1000003) ^ values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }
}
