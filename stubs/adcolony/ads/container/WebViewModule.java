/* Stand-in for the AdColony SDK (not served here): the container's web view module: created for an event, attached to a container, loaded. */
package ads.container;

import android.content.Context;

public class WebViewModule extends AdModule {
    public int webViewModuleId;
    public AdContainerEvent event;
    public AdContainer container;
    public boolean loaded;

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

    public void load() {
        loaded = true;
    }

    public int getWebViewModuleId() { return webViewModuleId; }
}
