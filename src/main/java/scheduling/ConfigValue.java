/*
 * Value object holding a base delay, a maximum delay and a set of flags in final fields, with
 * equality, hashing and text form all built from those three fields.
 */
package scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigValue) {
            ConfigValue other = (ConfigValue) obj;
            // Flags are compared with Set.equals, so element order inside the sets does not
            // matter; a null flags field on this instance throws NullPointerException.
            if (delta == other.delta && maxAllowedDelay == other.maxAllowedDelay && flags.equals(other.flags)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long delta = this.delta;
        long maxDelay = maxAllowedDelay;
        // Each long is folded to an int by xoring its high and low halves, then combined with the
        // multiplier 1000003 in field order, matching the fields that equals compares.
        return ((((((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((maxDelay >>> 32) ^ maxDelay))) * 1000003) ^ flags.hashCode();
    }

    public final String toString() {
        return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + ", flags=" + flags + "}";
    }
}
