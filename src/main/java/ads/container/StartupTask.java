package ads.container;

import android.app.AlertDialog;
import android.os.Trace;

import com.adcolony.sdk.AdColonySdk;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import concurrency.ConnectionPool;
import dialogs.DialogHolder;
import emoji.EmojiManager;
import hub.Hub;
import trace.TraceSection;

/**
 * Runs one startup or maintenance job, chosen by kind; kind 2 does nothing.
 */
public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int i) {
        this.kind = i;
    }

    private final void reset() {
    }

    @Override
    public final void run() {
        boolean isInEmojiSpan;
        switch (this.kind) {
            case 0:
                ControllerBase adSession2 = AdColonySdk.controller();
                // Creates the holder lazily on first use.
                if (adSession2.dialogHolder == null) {
                    adSession2.dialogHolder = new DialogHolder(1);
                }
                DialogHolder dialogHolder = adSession2.dialogHolder;
                AlertDialog alertDialog = (AlertDialog) dialogHolder.dialog;
                // Clearing the reference after dismissing keeps a later run from dismissing the
                // same dialog again.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    dialogHolder.dialog = null;
                    return;
                }
                return;
            case 1:
                try {
                    int i = TraceSection.depth;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Initialisation runs only if the EmojiManager instance already exists;
                    // otherwise the job just opens and closes the trace section.
                    if (EmojiManager.instance == null) {
                        isInEmojiSpan = false;
                    } else {
                        isInEmojiSpan = true;
                    }
                    if (isInEmojiSpan) {
                        EmojiManager.get().init();
                    }
                    Trace.endSection();
                    return;
                } catch (Throwable th) {
                    // The trace section is ended on the error path too, so begin and end calls
                    // stay balanced on this thread.
                    int i2 = TraceSection.depth;
                    Trace.endSection();
                    throw th;
                }
            case 2:
                break;
            default:
                try {
                    // Live executors are purged of cancelled tasks. Shut-down ones are removed
                    // through the iterator, which avoids a ConcurrentModificationException.
                    Iterator it = ((AbstractMap) ConnectionPool.connections).keySet().iterator();
                    while (it.hasNext()) {
                        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) it.next();
                        if (!scheduledThreadPoolExecutor.isShutdown()) {
                            scheduledThreadPoolExecutor.purge();
                        } else {
                            it.remove();
                        }
                    }
                    return;
                } catch (Throwable th2) {
                    rx.exceptions.Exceptions.throwIfFatal(th2);
                    Hub.events.get().getClass();
                    return;
                }
        }
    }
}
