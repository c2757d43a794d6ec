/* Stand-in for datatransport's SchedulerConfig.ConfigValue: delta, maximum delay and flags. */
package a4;

import java.util.Set;

public class c_2 {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<e_2> flags;

    public c_2(long delta, long maxAllowedDelay, Set<e_2> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
