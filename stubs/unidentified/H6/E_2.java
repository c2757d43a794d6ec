/* Stand-in for an unidentified listener interface with a single callback p. */
package H6;

public interface E_2 {
    void p();
}
