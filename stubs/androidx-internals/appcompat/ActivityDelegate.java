/* Stand-in for AppCompat's AppCompatDelegateImpl as its insets listener reads it (private in the
 * served AppCompat): the action-mode view, the sub-decor, the status guard and the scratch rects. */
package appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ActivityDelegate {
    public final Context context;
    public View actionModeView;
    public ViewGroup subDecor;
    public View statusGuard;
    public Rect tempRect1;
    public Rect tempRect2;
    public boolean overlayActionMode;

    public ActivityDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
