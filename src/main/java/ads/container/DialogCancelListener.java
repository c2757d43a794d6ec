/*
 * Handles cancellation of a dialog by clearing the dialog holder's state and replying to the
 * waiting container event with a "positive" flag of false. The reply matches the negative-button
 * path in PromptClickListener, but without dismissing, since a cancelled dialog is already going
 * away.
 */
package ads.container;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final dialog.DialogHolder dialogHolder;
    public final AdContainerEvent callback;

    public DialogCancelListener(dialog.DialogHolder dialogHolder,AdContainerEvent eventCallback) {
        this.dialogHolder = dialogHolder;
        this.callback=eventCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The holder is cleared before the reply is sent, so the holder no longer reports a dialog
        // when the receiver handles the reply.
        dialogHolder.currentDialog = null;
        dialogHolder.showing = false;
        JsonStore jsonStore = new JsonStore();
        com.adcolony.sdk.JsonUtils.putBoolean(jsonStore, "positive", false);
        callback.reply(jsonStore).send();
    }
}
