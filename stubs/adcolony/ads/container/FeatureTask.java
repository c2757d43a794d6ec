/* Stand-in for the AdColony SDK's ODT feature-vector task (not served here): it answers the
 * callback with the registry's cached result and marks it fresh. */
package ads.container;

public class FeatureTask implements Runnable {
    public final SpatializerRegistry registry;
    public final FeatureCallback callback;
    public final long timestamp;
    public final int kind;

    public FeatureTask(SpatializerRegistry registry, FeatureCallback callback, long timestamp, int kind) {
        this.registry = registry;
        this.callback = callback;
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!(registry.secondary instanceof OmidSession)) registry.secondary = new OmidSession();
        registry.initialized = true;
        callback.onResult(registry.secondary);
    }
}
