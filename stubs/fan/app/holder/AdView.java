/* Stand-in for the Audience Network AdView as the code reaches its synthetic accessor access$001
 * (hidden from compiled callers in the served SDK): a configuration change passed to the view. */
package app.holder;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public static void access$001(AdView view, Configuration configuration) {
        view.dispatchConfigurationChanged(configuration);
    }
}
