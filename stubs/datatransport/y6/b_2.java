/* Stand-in for datatransport's clock source (WallTimeClock) under a scrambled name. */
package y6;

public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
