/* Stand-in for two holders the code names alike: the holder of the active and pending trigger
 * registries (unidentified SDK), and the Firebase Realtime Database repo the App Check listener
 * reaches (its logger and connection). */
package session;

import java.util.ArrayList;
import java.util.List;

public class AdSessionHolder {
    public Object activeRegistry = new ListenerRegistry();
    public Object pendingRegistry = new ListenerRegistry();
    public final List<Object> dispatched = new ArrayList<>();
    public Object logger;
    public Object connection;

    public void dispatchTriggers(List triggers) {
        dispatched.addAll(triggers);
    }
}
