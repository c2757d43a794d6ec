/* Stand-in for the AdColony SDK (not served here): an MRAID module (a web view module with its own MRAID id). */
package ads.container;

import android.content.Context;

public class MraidModule extends WebViewModule {
    public MraidModule(Context context) {
        super(context);
    }
}
