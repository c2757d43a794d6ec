/* Stand-in for the unidentified error type b0.b_2 handles. */
package b0;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
