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
        dialogHolder.currentDialog = null;
        dialogHolder.showing = false;
        JsonStore jsonStore = new JsonStore();
        com.google.android.gms.internal.mlkit_vision_mediapipe.F_2.k(jsonStore, "positive", false);
        callback.reply(jsonStore).send();
    }
}
