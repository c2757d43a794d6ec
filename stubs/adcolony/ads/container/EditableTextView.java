/* Stand-in for the AdColony SDK's editable text view (not served here): an EditText with the
 * fields the container code sets, and the gravity for an alignment code (0 start, 1 centre, 2 end). */
package ads.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

public class EditableTextView extends EditText {
    public int id;
    public AdContainer container;
    public String adSessionId;
    public int x;
    public int y;
    public int width;
    public int height;
    public int fontFamily;
    public int fontStyle;
    public int fontSize;
    public String backgroundColor;
    public String fontColor;
    public String text;
    public int alignX;
    public int alignY;

    public EditableTextView(Context context) {
        super(context);
    }

    public static int gravityFor(boolean horizontal, int align) {
        switch (align) {
            case 1:
                return horizontal ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
            case 2:
                return horizontal ? Gravity.RIGHT : Gravity.BOTTOM;
            default:
                return horizontal ? Gravity.LEFT : Gravity.TOP;
        }
    }
}
