/* Stand-in for the AdColony SDK (not served here): a module web view: its ids, whether it takes messages, and script evaluation. */
package ads.container;

import android.content.Context;
import android.webkit.WebView;

public class AdModule extends WebView {
    public String moduleKey = "";
    public int adcModuleId;
    public boolean enableMessages;
    public Object messageChannel;

    public AdModule(Context context) {
        super(context);
    }

    public int getAdcModuleId() { return adcModuleId; }
    public boolean getEnableMessages() { return enableMessages; }

    public void evaluate(String script) {
        evaluateJavascript(script, null);
    }
}
