/* Stand-in for datatransport's javax.inject Provider. */
package datatransport;

public interface Provider<T> {
    T get();
}
