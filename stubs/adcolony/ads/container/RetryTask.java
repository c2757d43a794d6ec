/* Stand-in for the AdColony SDK (not served here): a wait for one App Set ID scope: it waits up to the delay, then gives that scope's entry if it came. */
package ads.container;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class RetryTask implements Callable<JsonStore> {
    public final AppSetIdProvider provider;
    public final long delayMillis;
    public final int scope;

    public RetryTask(AppSetIdProvider provider, long delayMillis, int scope) {
        this.provider = provider;
        this.delayMillis = delayMillis;
        this.scope = scope;
    }

    @Override
    public JsonStore call() throws InterruptedException {
        AppSetIdProvider.Scope target = scope == 0 ? provider.appScope : provider.userScope;
        target.latch.await(delayMillis, TimeUnit.MILLISECONDS);
        if (!target.enabled) return null;
        return scope == 0 ? provider.appScopeJson() : provider.userScopeJson();
    }
}
