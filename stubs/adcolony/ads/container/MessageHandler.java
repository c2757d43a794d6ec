/* Stand-in for the AdColony SDK's OMID message handler: its bridge is the current session's. */
package ads.container;

public class MessageHandler {
    public SessionInfo bridge;
}
