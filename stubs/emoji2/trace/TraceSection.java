/* Stand-in for androidx.tracing's section depth counter. */
package trace;

public final class TraceSection {
    public static int depth;

    private TraceSection() {}
}
