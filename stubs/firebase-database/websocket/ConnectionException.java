/* Stand-in for the Firebase Realtime Database's tubesock WebSocketException. */
package websocket;

public class ConnectionException extends RuntimeException {
    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
