/* Stand-in for the Firebase Realtime Database's tubesock frame writer: a queue of frames written
 * to the channel by its own thread. */
package websocket;

import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FrameWriter {
    public final SocketConnection connection;
    public final BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
    public WritableByteChannel channel;
    public volatile boolean stopped;
    /**
     * An empty thread that writes nothing, unlike tubesock's writer thread.
     */
    public Thread thread = new Thread();

    public FrameWriter(SocketConnection connection) {
        this.connection = connection;
    }
}
