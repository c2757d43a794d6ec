/* Stand-in for the AdColony SDK (not served here): the screen bounds, full and usable. */
package ads.container;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class ScreenMetrics {
    public Rect getFullScreenRect() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public Rect getScreenRect() {
        return getFullScreenRect();
    }
}
