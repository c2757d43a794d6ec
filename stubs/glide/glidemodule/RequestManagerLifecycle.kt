// Stand-in for Glide's RequestManager as its add-to-lifecycle runnable reads it: lifecycle is its
// lifecycle, addListener adds the manager as a listener.
package glidemodule

class RequestManagerLifecycle {
    @JvmField
    val lifecycle = Lifecycle()

    class Lifecycle {
        @JvmField
        val listeners = ArrayList<Any>()

        fun addListener(listener: Any) {
            listeners.add(listener)
        }
    }
}
