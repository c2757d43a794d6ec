/*
 * Handles clicks on two kinds of dialog. In modes 0 and 1 it clears the dialog holder, dismisses
 * the dialog and replies to the container event with "positive" true or false. Any other mode,
 * which the prompt constructor sets as 2, confirms a web page's JavaScript prompt with the text
 * typed in the field. Source and target hold different types per mode and are cast in onClick.
 */
package ads.container;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class PromptClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object source;
    public final int mode;


    /**
     * The caller chooses 0 for the positive button or 1 for the negative one.
     */
    public PromptClickListener(dialog.DialogHolder dialogHolder, AdContainerEvent event, int mode) {
        this.mode=mode;
        this.source = dialogHolder;
        this.target = event;
    }

    public PromptClickListener(JsPromptResult result, EditText input){
        this.mode=2;
        this.target = result;
        this.source = input;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                dialog.DialogHolder dialogHolder = (dialog.DialogHolder) this.source;
                // Unlike the cancel listener, the click path must dismiss the dialog itself. The
                // holder's showing flag is cleared before the reply goes out.
                dialogHolder.currentDialog = null;
                dialogInterface.dismiss();
                JsonStore jsonStore = new JsonStore();
                com.adcolony.sdk.JsonUtils.putBoolean(jsonStore, "positive", true);
                dialogHolder.showing = false;
                ((AdContainerEvent) this.target).reply(jsonStore).send();
                return;
            }
            case 1: {
                dialog.DialogHolder dialogHolder = (dialog.DialogHolder) this.source;
                dialogHolder.currentDialog = null;
                dialogInterface.dismiss();
                JsonStore jsonStore = new JsonStore();
                com.adcolony.sdk.JsonUtils.putBoolean(jsonStore, "positive", false);
                dialogHolder.showing = false;
                ((AdContainerEvent) this.target).reply(jsonStore).send();
                return;
            }
            default: {
                // Confirming with the field's current text completes the JavaScript prompt with
                // that value.
                String text = ((EditText) this.source).getText().toString();
                ((JsPromptResult) target).confirm(text);
                return;
            }
        }
    }
}
