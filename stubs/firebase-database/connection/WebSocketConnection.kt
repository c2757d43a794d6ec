// Stand-in for the Firebase Realtime Database's WebSocket connection: it runs frame handling on
// its executor and keeps the frames handed to it.
package connection

import websocket.Frame
import java.util.concurrent.Executor

class WebSocketConnection(@JvmField val executor: Executor) {
    @JvmField
    val frames = ArrayList<Frame>()

    fun onFrame(frame: Frame) {
        synchronized(frames) { frames.add(frame) }
    }
}
