/* Stand-in for the AdColony SDK's text or button view (not served here): setup() lays it out and
 * shows the text its create message carries. */
package ads.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

public class ButtonView extends Button {
    public int id;
    public AdContainerEvent event;
    public AdContainer container;

    public ButtonView(Context context) {
        super(context);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setup() {
        JsonStore data = event.data;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(data.getIntOrZero("width"), data.getIntOrZero("height"));
        params.setMargins(data.getIntOrZero("x"), data.getIntOrZero("y"), 0, 0);
        params.gravity = 0;
        container.addView(this, params);
        setText(data.optString("text"));
    }
}
