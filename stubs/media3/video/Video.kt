// Stand-in for media3's video renderer parts its sink listener reaches: the output surface, the
// event dispatcher (posting to its handler), the first-frame flag and dropped-buffer counters.
package video

import android.os.Handler

class VideoRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    @JvmField var displaySurface: Any? = null
    @JvmField var firstFrameRendered = false
    @JvmField var droppedBuffers = 0
    @JvmField var skippedBuffers = 0

    fun updateDroppedBufferCounters(skipped: Int, dropped: Int) {
        skippedBuffers += skipped
        droppedBuffers += dropped
    }

    class EventDispatcher(@JvmField val handler: Handler?) {
        @JvmField val renderedFirstFrames = ArrayList<Any?>()
    }
}

/** Tells the event dispatcher the first frame was rendered to the surface. */
class VideoEventRunnable(
    @JvmField val dispatcher: VideoRenderer.EventDispatcher,
    @JvmField val surface: Any?,
    @JvmField val renderTimeMs: Long,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        dispatcher.renderedFirstFrames.add(surface)
    }
}

interface VideoSinkListener {
    fun onFirstFrameRendered()
    fun onFrameDropped()
}
