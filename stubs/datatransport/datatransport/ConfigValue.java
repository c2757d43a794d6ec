/* Stand-in for datatransport's SchedulerConfig.ConfigValue: delta, maximum delay and flags. */
package datatransport;

import java.util.Set;

public class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag> flags;

    /**
     * Null flags are stored as given in this stub, unlike datatransport's ConfigValue builder,
     * which rejects null flags.
     */
    public ConfigValue(long delta, long maxAllowedDelay, Set<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
