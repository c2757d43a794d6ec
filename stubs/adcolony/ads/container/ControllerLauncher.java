/* Stand-in for the AdColony SDK (not served here): the launcher of the controller web view. Not the SDK: it has no controller script to load, so launch() only marks the launch. */
package ads.container;

import android.content.Context;

public class ControllerLauncher {
    public final Context context;
    public final int mode;
    public final AdContainerEvent event;
    public boolean launched;

    public ControllerLauncher(Context context, int mode, AdContainerEvent event) {
        this.context = context;
        this.mode = mode;
        this.event = event;
    }

    public void launch() { launched = true; }
    public void destroy() { launched = false; }
}
