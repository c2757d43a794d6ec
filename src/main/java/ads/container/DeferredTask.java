/*
 * Runs a controller reply as a separate task, with the kind picking the work. Kind 0 sends the
 * request data straight back as the response. Every other kind gathers app set ID information into
 * a JSON array and posts it onward with code 23, passing this task along.
 */
package ads.container;

import ads.dispatch.MultiTaskRunnable;

import com.adcolony.sdk.JsonUtils;
import com.adcolony.sdk.AdColonySdk;

import java.util.ArrayList;
import java.util.Collections;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final AdContainerEvent callback;

    public DeferredTask(AdContainerEvent event, int kind) {
        this.kind = kind;
        this.callback = event;
    }

    @Override
    public final void run() {
        AdContainerEvent event = this.callback;
        switch (this.kind) {
            case 0:
                event.respond(event.data).send();
                return;
            default:
                AppSetIdProvider appSetIdProvider = AdColonySdk.controller().appSetIdProvider();
                appSetIdProvider.getClass();
                // The provider's own JSON always comes first. Each enabled scope then adds its
                // entry, with the app scope before the user scope.
                ArrayList entries = new ArrayList(Collections.singletonList(appSetIdProvider.toJson()));
                TaskQueue taskQueue = new TaskQueue(0);
                if (appSetIdProvider.appScope.enabled) {
                    entries.add(appSetIdProvider.appScopeJson());
                } else {
                    // A scope that is not yet enabled gets a retry task with a 2000 delay argument
                    // instead of an entry. Results drained from the queue are appended after all
                    // scope entries.
                    taskQueue.add(new RetryTask(appSetIdProvider, 2000L, 0));
                }
                if (appSetIdProvider.userScope.enabled) {
                    entries.add(appSetIdProvider.userScopeJson());
                } else {
                    taskQueue.add(new RetryTask(appSetIdProvider, 2000L, 1));
                }
                if (!taskQueue.tasks.isEmpty()) {
                    entries.addAll(taskQueue.drain());
                }
                AsyncUtil.post(new MultiTaskRunnable(this, false, JsonUtils.arrayOf((JsonStore[]) entries.toArray(new JsonStore[0])), 23));
                return;
        }
    }
}
