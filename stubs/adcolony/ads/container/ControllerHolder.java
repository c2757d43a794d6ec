/* Stand-in for the AdColony SDK (not served here): the holder of the controller's ad registry. */
package ads.container;

public class ControllerHolder {
    public final registry.PluginRegistry registry;

    public ControllerHolder(registry.PluginRegistry registry) {
        this.registry = registry;
    }
}
