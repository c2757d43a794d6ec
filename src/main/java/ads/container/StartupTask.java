/*
 * Runs one of several small startup or housekeeping jobs, chosen by the kind given at
 * construction. Kind 2 does nothing, and any kind above 2 prunes the executors held in the
 * connection pool.
 */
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

public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    private final void reset() {
    }

    @Override
    public final void run() {
        boolean instanceExists;
        switch (this.kind) {
            case 0:
                ControllerBase session = AdColonySdk.controller();
                // The holder is created on first use and stored on the controller, so later runs
                // reuse it.
                if (session.dialogHolder == null) {
                    session.dialogHolder = new DialogHolder(1);
                }
                DialogHolder dialogHolder = session.dialogHolder;
                AlertDialog alertDialog = (AlertDialog) dialogHolder.dialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    // Clearing the reference after dismissing makes a repeated run a no-op instead
                    // of dismissing the same dialog again.
                    dialogHolder.dialog = null;
                    return;
                }
                return;
            case 1:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiManager.instance == null) {
                        instanceExists = false;
                    } else {
                        instanceExists = true;
                    }
                    // The manager is initialised only if an instance already exists; this task
                    // never creates one.
                    if (instanceExists) {
                        EmojiManager.get().init();
                    }
                    Trace.endSection();
                    return;
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
            case 2:
                break;
            default:
                try {
                    Iterator it = ((AbstractMap) ConnectionPool.connections).keySet().iterator();
                    while (it.hasNext()) {
                        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) it.next();
                        // purge drops cancelled tasks from a live executor's queue. Shut-down
                        // executors are removed through the iterator, which avoids a
                        // ConcurrentModificationException during the loop.
                        if (!executor.isShutdown()) {
                            executor.purge();
                        } else {
                            it.remove();
                        }
                    }
                    return;
                } catch (Throwable th2) {
                    // Fatal errors are rethrown. Any other failure while pruning is swallowed, and
                    // the run ends quietly.
                    rx.exceptions.Exceptions.throwIfFatal(th2);
                    Hub.events.get().getClass();
                    return;
                }
        }
    }
}
