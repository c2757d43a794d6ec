/* Stand-in for a session listener (unidentified SDK): its session holder. */
package listeners;

import session.AdSessionHolder;

public class SessionListenerHolder {
    public final AdSessionHolder sessionHolder = new AdSessionHolder();
}
