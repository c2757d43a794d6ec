/* Stand-in for the AdColony SDK (not served here): the viewability check scheduled for a container: it reports whether the container shows on screen. */
package ads.container;

import android.graphics.Rect;

public class ViewabilityTask implements Runnable {
    public final int kind;
    public final AdContainer container;
    public final boolean advanced;
    public boolean visible;

    public ViewabilityTask(int kind, AdContainer container, boolean advanced) {
        this.kind = kind;
        this.container = container;
        this.advanced = advanced;
    }

    @Override
    public void run() {
        visible = container.getGlobalVisibleRect(new Rect());
    }
}
