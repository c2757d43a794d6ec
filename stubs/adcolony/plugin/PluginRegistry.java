/* Stand-in for the AdColony SDK's ad registry under the name its OMID code uses (see p.PluginRegistry). */
package plugin;

public class PluginRegistry extends p.PluginRegistry {
}
