/* Stand-in for the AdColony SDK's ad container view: its ids, its listener and its destroyed flag. */
package ads.container;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainer extends FrameLayout {
    public int containerId;
    public String sessionId;
    public int listener;
    public boolean isDestroyed;

    public AdContainer(Context context) {
        super(context);
    }
}
