// Stand-in for a frame-update coalescer: one update per scheduled frame.
package animation

class FrameScheduler(private val onUpdate: Runnable) {
    @JvmField var scheduled = false

    fun update() = onUpdate.run()
}
