/* Stand-in for the AdColony SDK (not served here): an ad's holder: its key, its container, its session info and listener. */
package ads.container;

public class AdHolder {
    public String key;
    public AdContainer container;
    public SessionInfo sessionInfo;
    public com.facebook.imagepipeline.nativecode.b_2 resultUtils;
    public boolean released;

    public void release() {
        released = true;
    }
}
