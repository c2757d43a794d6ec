/* Stand-in for the AdColony SDK's view commands (not served here): the common part of the video,
 * text and image view commands, which shows or hides the view and moves it to the given bounds. */
package ads.container;

import android.view.View;
import android.widget.FrameLayout;

abstract class ViewCommand implements ControllerMessageHandler {
    final View view;
    final int kind;

    ViewCommand(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    void setVisible(JsonStore data) {
        view.setVisibility(data.getBoolean("visible") ? View.VISIBLE : View.INVISIBLE);
    }

    void setBounds(JsonStore data) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(data.getIntOrZero("width"), data.getIntOrZero("height"));
        params.setMargins(data.getIntOrZero("x"), data.getIntOrZero("y"), 0, 0);
        params.gravity = 0;
        view.setLayoutParams(params);
    }
}
