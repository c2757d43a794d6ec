/*
 * Stand-in for the Firebase Realtime Database's tubesock WebSocket (not served here): the socket,
 * its state (3 connected, 5 closed), the handshake request, the frame writer and reader, and the
 * event handler errors go to. createSocket opens a plain socket to the host and port.
 */
package websocket;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class SocketConnection {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final String host;
    public final int port;
    public Socket socket;
    public int state;
    public final Handshake handshake;
    public final FrameWriter writer = new FrameWriter(this);
    public final Reader reader = new Reader();
    public EventHandler eventHandler;

    public SocketConnection(String host, int port, String path) {
        this.host = host;
        this.port = port;
        this.handshake = new Handshake(host, path);
    }

    public Socket createSocket() throws IOException {
        return new Socket(host, port);
    }

    public synchronized void closeSocket() {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
    }

    /**
     * Sets state 5 straight away and sends no close frame, while tubesock sends a close frame
     * first when connected.
     */
    public synchronized void close() {
        state = 5;
        writer.stopped = true;
        writer.thread.interrupt();
        closeSocket();
    }

    /** The client handshake: an HTTP upgrade request for the path. */
    public static final class Handshake {
        final String host;
        final String path;

        Handshake(String host, String path) {
            this.host = host;
            this.path = path;
        }

        public byte[] buildRequest() {
            // Sends no Sec-WebSocket-Key, while tubesock adds a random one, as RFC 6455 requires
            // of every client handshake.
            String request = "GET " + path + " HTTP/1.1\r\nHost: " + host + "\r\nUpgrade: websocket\r\n"
                    + "Connection: Upgrade\r\nSec-WebSocket-Version: 13\r\n\r\n";
            return request.getBytes(CHARSET);
        }
    }

    /** Reads frames from the input; here it reads until the stream ends. */
    public static final class Reader {
        public DataInputStream input;

        public void receive() throws IOException {
            while (input.read() != -1) {
            }
        }
    }

    public interface EventHandler {
        Object getSecondary();

        void onError(ConnectionException error);
    }
}
