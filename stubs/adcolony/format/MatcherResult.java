/* Stand-in for Guava's MoreObjects.ToStringHelper (not served here): a class name followed by
 * its values; tail is the last value holder added. */
package format;

public class MatcherResult {
    public final String className;
    public final nav.NavigationHost head;
    public Object tail;

    public MatcherResult(String className, int kind) {
        this.className = className;
        this.head = new nav.NavigationHost(kind, '\0');
        this.tail = head;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (nav.NavigationHost holder = head.parent; holder != null; holder = holder.parent) {
            builder.append(separator).append(holder.node);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
