/* Stand-in for the AdColony SDK's custom message (not served here): the message text. */
package messaging;

public class CustomMessage {
    public String message;
}
