/* Stand-in for the holder of the active and pending trigger registries (unidentified SDK). */
package session;

import java.util.ArrayList;
import java.util.List;

public class AdSessionHolder {
    public Object activeRegistry = new ListenerRegistry();
    public Object pendingRegistry = new ListenerRegistry();
    public final List<Object> dispatched = new ArrayList<>();

    public void dispatchTriggers(List triggers) {
        dispatched.addAll(triggers);
    }
}
