// Stand-in for the Firebase Realtime Database's tubesock WebSocket client: send writes a frame
// (opcode and payload) to its output stream.
package websocket

import java.io.OutputStream
import java.nio.charset.Charset

class Frame(@JvmField val opcode: Byte, @JvmField val payload: ByteArray)

class WebSocketClient(private val output: OutputStream) {
    @JvmField
    var eventHandler: Any? = null

    /**
     * There is no FIN bit, length or mask, unlike an RFC 6455 frame.
     */
    fun send(payload: ByteArray, opcode: Byte) {
        output.write(opcode.toInt())
        output.write(payload)
        output.flush()
    }

    companion object {
        @JvmField
        val UTF8: Charset = Charsets.UTF_8
    }
}
