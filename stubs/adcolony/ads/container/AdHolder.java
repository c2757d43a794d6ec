/* Stand-in for the AdColony SDK (not served here): an ad's holder: its key, its container, its session info and listener. */
package ads.container;

public class AdHolder {
    public String key;
    public AdContainer container;
    public SessionInfo sessionInfo;
    public com.adcolony.sdk.AdColonyAdListener listener;
    public boolean released;

    public void release() {
        released = true;
    }
}
