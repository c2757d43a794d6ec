/* Stand-in for datatransport's Clock under a scrambled name: j() is the time in ms. */
package p0;

public interface b_2 {
    long j();
}
