/* Stand-in for datatransport's SchedulerConfig: a clock and a config per priority. */
package a4;

import java.util.Map;

public class b_2 {
    public final y6.b_2 clock;
    public final Map<R3.d_2, c_2> values;

    public b_2(y6.b_2 clock, Map<R3.d_2, c_2> values) {
        this.clock = clock;
        this.values = values;
    }
}
