/* Stand-in for an unidentified error handler interface: o handles an error. */
package b0;

public interface b_2<T> {
    T o(a_2 error);
}
