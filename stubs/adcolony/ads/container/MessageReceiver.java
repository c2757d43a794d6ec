/* Stand-in for the AdColony SDK (not served here): a receiver of parsed controller messages. */
package ads.container;

public interface MessageReceiver {
    void receive(AdMessage message);
}
