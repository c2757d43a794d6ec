/* Stand-in for the AdColony SDK's text view commands (not served here): 0 align, 1 set visible,
 * 2 set bounds, 3 font colour, 4 background colour, 5 typeface, 6 font size, 7 font style,
 * 8 get text (replies with it), 9 set text. */
package ads.container;

import android.graphics.Typeface;
import org.json.JSONException;

public class TextViewCommand extends ViewCommand {
    public TextViewCommand(EditableTextView view, int kind) {
        super(view, kind);
    }

    @Override
    public void handle(AdContainerEvent event) {
        EditableTextView text = (EditableTextView) view;
        JsonStore data = event.data;
        switch (kind) {
            case 0:
                text.setGravity(EditableTextView.gravityFor(true, data.getIntOrZero("x")) | EditableTextView.gravityFor(false, data.getIntOrZero("y")));
                break;
            case 1: setVisible(data); break;
            case 2: setBounds(data); break;
            case 3: text.setTextColor(AsyncUtil.parseColor(data.optString("font_color"))); break;
            case 4: text.setBackgroundColor(AsyncUtil.parseColor(data.optString("background_color"))); break;
            case 5: text.setTypeface(Typeface.create(data.optString("font_family"), Typeface.NORMAL)); break;
            case 6: text.setTextSize((float) data.getIntOrZero("font_size")); break;
            case 7: text.setTypeface(text.getTypeface(), data.getIntOrZero("font_style")); break;
            case 8: {
                JsonStore reply = new JsonStore();
                try {
                    reply.putString("text", text.getText().toString());
                } catch (JSONException ignored) {
                }
                event.reply(reply).send();
                break;
            }
            default: text.setText(data.optString("text"));
        }
    }
}
