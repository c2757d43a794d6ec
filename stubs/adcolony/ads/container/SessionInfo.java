/* Stand-in for the AdColony SDK's OMID session manager: it records the events it is given. */
package ads.container;

import java.util.ArrayList;
import java.util.List;

public class SessionInfo {
    public String sessionId;
    public int sessionType;
    public final List<String> events = new ArrayList<>();

    public void onEvent(String name, float volume) {
        events.add(name);
    }
}
