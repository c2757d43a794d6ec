/* Stand-in for datatransport's SchedulerConfig: a clock and a config per priority. */
package datatransport;

import java.util.Map;

public class SchedulerConfig {
    public final WallTimeClock clock;
    public final Map<com.google.android.datatransport.Priority, ConfigValue> values;

    public SchedulerConfig(WallTimeClock clock, Map<com.google.android.datatransport.Priority, ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }
}
