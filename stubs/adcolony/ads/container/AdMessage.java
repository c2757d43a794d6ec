/* Stand-in for the AdColony SDK (not served here): a parsed controller message. */
package ads.container;

public class AdMessage {
    public final JsonStore data;

    public AdMessage(JsonStore data) {
        this.data = data;
    }
}
