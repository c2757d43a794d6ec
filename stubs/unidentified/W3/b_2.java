/* Stand-in for an unidentified callback interface: e receives a code and a value. */
package W3;

public interface b_2 {
    void e(int code, java.io.Serializable value);
}
