// Stand-in for Glide's RequestManager as its add-to-lifecycle runnable reads it: d is its
// lifecycle, e adds the manager as a listener.
package com.bumptech.glide

class m_2 {
    @JvmField
    val d = Lifecycle()

    class Lifecycle {
        @JvmField
        val listeners = ArrayList<Any>()

        fun e(listener: Any) {
            listeners.add(listener)
        }
    }
}
