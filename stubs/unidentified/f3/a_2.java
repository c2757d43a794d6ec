/* Stand-in for an unidentified listener interface with a single callback l. */
package f3;

public interface a_2 {
    void l();
}
