/*
 * Stand-in for the AdColony SDK's App Set ID holder: the id and the two scopes (each with an
 * enabled flag and a latch that signal() releases).
 */
package ads.container;

import java.util.concurrent.CountDownLatch;

public class AppSetIdProvider {
    public String appSetId = "";
    public final Scope userScope = new Scope();
    public final Scope appScope = new Scope();

    public static final class Scope {
        public boolean enabled;
        public final CountDownLatch latch = new CountDownLatch(1);

        public void signal(boolean enabled) {
            this.enabled = enabled;
            latch.countDown();
        }
    }
}
