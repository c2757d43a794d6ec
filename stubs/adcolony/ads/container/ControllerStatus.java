/* Stand-in for the AdColony SDK's controller status (a type only). */
package ads.container;

public enum ControllerStatus {
    READY, FAILED
}
