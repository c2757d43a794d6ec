/* Stand-in for Guava's ToStringHelper.ValueHolder (not served here): a value and the next holder. */
package nav;

public class NavigationHost {
    public final int kind;
    public NavigationHost parent;
    public Object node;

    public NavigationHost(int kind, char marker) {
        this.kind = kind;
    }
}
