/* Stand-in for datatransport's clock source (WallTimeClock). */
package datatransport;

public class WallTimeClock {
    public final int kind;

    public WallTimeClock(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
