/* Stand-in for the AdColony SDK's ad session: it holds its OMID manager. */
package ads.container;

public class AdSession {
    public SessionInfo omidManager;

    public SessionInfo getOmidManager() {
        return omidManager;
    }
}
