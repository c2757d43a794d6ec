/* Stand-in for datatransport's javax.inject Provider under a scrambled name. */
package d7;

public interface m_2<T> {
    T get();
}
