/*
 * Receives the outcome of an app set ID lookup and writes it into the provider given at
 * construction. Success stores the ID. Failure only logs and leaves the provider's earlier value
 * in place. The user scope is signalled last in both cases, so anything waiting on it proceeds
 * whether or not an ID arrived.
 */
package ads.container;

import android.util.Log;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger;

public final class AppSetIdListener implements OnCompleteListener {
    public final AppSetIdProvider provider;

    public AppSetIdListener(AppSetIdProvider appSetIdProvider) {
        this.provider = appSetIdProvider;
    }

    @Override
    public final void onComplete(Task task) {
        AppSetIdProvider appSetIdProvider = this.provider;
        if (task.isSuccessful()) {
            appSetIdProvider.appSetId = ((AppSetIdInfo) task.getResult()).getId();
        } else {
            Throwable exception;
            if (task.getException() != null) {
                exception = task.getException();
            } else {
                // A failed task may carry no exception, so this placeholder keeps the stack-trace
                // log from receiving null.
                exception = new Throwable("Task failed with unknown exception.");
            }
            Logger.log("App Set ID is not available. Unexpected exception occurred: " + Log.getStackTraceString(exception), 0, 1, true);
        }
        appSetIdProvider.userScope.signal(true);
    }
}
