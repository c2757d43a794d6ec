/* Stand-in for the AdColony SDK's ad registry under the name its container code uses (see p.PluginRegistry). */
package plugins;

public class PluginRegistry extends registry.PluginRegistry {
}
