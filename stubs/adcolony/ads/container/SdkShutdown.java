/* Stand-in for the AdColony SDK's deferred shutdown step: execute(delay) waits that long, then
 * shuts the controller down and answers whether it did. */
package ads.container;

import com.adcolony.sdk.AdColonySdk;

public final class SdkShutdown {
    private SdkShutdown() {}

    public static Object execute(long delayMillis) {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return AdColonySdk.controller().shutdown();
    }
}
