/* Stand-in for the AdColony SDK (not served here): the holder of the controller's ad registry. */
package ads.container;

public class ControllerHolder {
    public final com.adcolony.sdk.AdColonyAdRegistry registry;

    public ControllerHolder(com.adcolony.sdk.AdColonyAdRegistry registry) {
        this.registry = registry;
    }
}
