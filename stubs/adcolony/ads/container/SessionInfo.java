/* Stand-in for the AdColony SDK's OMID session manager: it records the events it is given. */
package ads.container;

import java.util.ArrayList;
import java.util.List;

public class SessionInfo {
    public String sessionId;
    public int sessionType;
    public int state;
    public WebViewModule webView;
    public AdContainer container;

    public void bindWebView(WebViewModule webView) {
        this.webView = webView;
    }

    public void bindContainer(AdContainer container) {
        this.container = container;
    }
    public final List<String> events = new ArrayList<>();

    public void onEvent(String name, float volume) {
        events.add(name);
    }
}
