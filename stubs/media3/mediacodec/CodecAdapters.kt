// Stand-in for media3's MediaCodec adapter internals (not public in the served media3): the
// factory interface, the codec configuration, the handler-thread supplier, and the asynchronous
// adapter with its buffer enqueuers. The adapter runs the codec's callbacks on its own thread.
package mediacodec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import java.io.IOException

interface CodecAdapterFactory {
    @Throws(IOException::class)
    fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter
}

class CodecConfiguration(
    @JvmField val codecInfo: MediaCodecInfo,
    @JvmField val format: Format,
    @JvmField val mediaFormat: MediaFormat?,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?
) {
    class Format(@JvmField val sampleMimeType: String?)
}

/** kind 0 names the callback thread, kind 1 the queueing thread. */
class HandlerThreadSupplier(@JvmField val priority: Int, @JvmField val kind: Int) {
    fun get(): HandlerThread =
        HandlerThread((if (kind == 0) "ExoPlayer:MediaCodecAsyncAdapter:" else "ExoPlayer:MediaCodecQueueingThread:") + priority)
}

interface BufferEnqueuer {
    fun start() {}
    fun shutdown() {}
}

class AsyncBufferEnqueuer(@JvmField val codec: MediaCodec, @JvmField val thread: HandlerThread) : BufferEnqueuer {
    override fun start() {
        thread.start()
    }

    override fun shutdown() {
        thread.quit()
    }
}

class AsyncCodecAdapter(
    @JvmField val codec: MediaCodec,
    @JvmField val callbackThread: HandlerThread,
    @JvmField val enqueuer: BufferEnqueuer
) {
    fun release() {
        enqueuer.shutdown()
        callbackThread.quit()
        codec.release()
    }

    companion object {
        @JvmStatic
        fun initialize(adapter: AsyncCodecAdapter, format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
            adapter.callbackThread.start()
            // These callbacks drop every buffer index, format change and error, unlike media3's
            // asynchronous adapter, whose callback queues them for dequeueInputBufferIndex and
            // dequeueOutputBufferIndex and rethrows codec errors there.
            adapter.codec.setCallback(object : MediaCodec.Callback() {
                override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {}
                override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {}
                override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {}
                override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {}
            }, Handler(adapter.callbackThread.looper))
            adapter.codec.configure(format, surface, crypto, flags and 1)
            adapter.enqueuer.start()
            adapter.codec.start()
        }
    }
}
