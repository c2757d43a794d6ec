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

    public static float getScreenDensity() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** The id entry: {"id": appSetId}. */
    public JsonStore toJson() {
        return entry("id", appSetId);
    }

    public JsonStore appScopeJson() {
        return entry("app_scope", appScope.enabled);
    }

    public JsonStore userScopeJson() {
        return entry("user_scope", userScope.enabled);
    }

    private static JsonStore entry(String key, Object value) {
        JsonStore store = new JsonStore();
        try {
            store.json.put(key, value);
        } catch (org.json.JSONException ignored) {
        }
        return store;
    }

    public static final class Scope {
        public boolean enabled;
        public final CountDownLatch latch = new CountDownLatch(1);

        public void signal(boolean enabled) {
            this.enabled = enabled;
            latch.countDown();
        }
    }
}
