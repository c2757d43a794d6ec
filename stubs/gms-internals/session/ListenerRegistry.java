/* Stand-in for a trigger listener registry (unidentified SDK): its store answers list queries. */
package session;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public final Store store = new Store();

    public static final class Store {
        public final List<Object> triggers = new ArrayList<>();

        public Object read(query.ListTask task) {
            return new ArrayList<>(triggers);
        }
    }
}
