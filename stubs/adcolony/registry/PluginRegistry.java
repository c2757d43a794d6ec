/* Stand-in for the AdColony SDK's ad registry under the name its dispatch code uses (see p.PluginRegistry). */
package registry;

public class PluginRegistry extends p.PluginRegistry {
}
