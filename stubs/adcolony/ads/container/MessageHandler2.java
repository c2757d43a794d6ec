/* Stand-in for the AdColony SDK's message handler interface. */
package ads.container;

public interface MessageHandler2 {
    void handle(AdContainerEvent event);
}
