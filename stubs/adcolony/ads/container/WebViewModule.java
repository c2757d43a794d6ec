/* Stand-in for the AdColony SDK (not served here): the container's web view module: created for an event, attached to a container, loaded. */
package ads.container;

import android.content.Context;

public class WebViewModule extends AdModule {
    public int webViewModuleId;
    public AdContainerEvent event;
    public AdContainer container;
    public boolean loaded;
    public boolean moduleInitialized;
    public final JsonStore info = new JsonStore();

    public WebViewModule(Context context) {
        super(context);
    }

    public static WebViewModule create(Context context, AdContainerEvent event, int id, AdContainer container) {
        WebViewModule module = new WebViewModule(context);
        module.attach(event, id, container);
        module.load();
        return module;
    }

    public void attach(AdContainerEvent event, int id, AdContainer container) {
        this.event = event;
        this.webViewModuleId = id;
        this.container = container;
    }

    /**
     * In this stub load only sets the flag, while the SDK's web view module loads the ad's content
     * into the view here.
     */
    public void load() {
        loaded = true;
    }

    public int getWebViewModuleId() { return webViewModuleId; }
    public boolean getModuleInitialized() { return moduleInitialized; }
    public JsonStore getInfo() { return info; }
    public int getCurrentWidth() { return getWidth(); }
    public int getCurrentHeight() { return getHeight(); }
    public String getAdSessionId() { return event == null ? "" : event.data.optString("ad_session_id"); }
}
