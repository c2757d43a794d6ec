/* Stand-in for the AdColony SDK (not served here): a handler of controller messages; custom
 * messages reach it through onMessage. */
package ads.container;

public interface ControllerMessageHandler {
    void handle(AdContainerEvent event);

    default void onMessage(messaging.CustomMessage message) {
        handle(new AdContainerEvent(0, new JsonStore(), String.valueOf(message.message)));
    }
}
