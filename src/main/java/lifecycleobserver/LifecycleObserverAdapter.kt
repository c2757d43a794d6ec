package lifecycleobserver

import app.nav.StartAction

import app.syvefen.PreviewPagerAdapter

import errors.IllegalShapeException

import android.os.Handler
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleEventObserver as B_2
import androidx.lifecycle.LifecycleObserver as C_2
import androidx.lifecycle.LifecycleOwner as D_2
import androidx.lifecycle.f_2
import androidx.lifecycle.DefaultLifecycleObserver as j_2
import androidx.lifecycle.Lifecycle.Event as s_2
import androidx.lifecycle.Lifecycle as u_2
import androidx.lifecycle.d_2

/**
 * Uses the cached d_2 for the receiver's class, or cache.a(class, null) when there is no entry.
 */
private fun infoOf(receiver: C_2): d_2 {
    val cache = f_2.c
    val result = cache.a[receiver::class.java] as d_2?
    return result ?: cache.a(receiver::class.java, null)
}

/**
 * kind decides how owner and delegate are cast. A constructor fixes kind at 0, 2 or 4, and kinds 1
 * and 3 come only from the primary constructor.
 */
internal class LifecycleObserverAdapter(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val delegate: Any?
) : B_2 {

    constructor(defaultLifecycleObserver: j_2, delegate: B_2?) : this(2, defaultLifecycleObserver, delegate)

    constructor(receiver: C_2) : this(4, receiver, infoOf(receiver))

    constructor(adapter: PreviewPagerAdapter, holder: PageViewHolder) : this(0, holder, adapter)

    override fun onStateChanged(m: D_2, event: s_2) {
        when (kind) {
            0 -> {
                val adapter = delegate as PreviewPagerAdapter
                // Once state is saved nothing happens and this observer stays registered, so it
                // runs again on the next event.
                if (!adapter.fragmentManager.isStateSaved()) {
                    // This observer is removed before the attach check, so it does not run again
                    // even when the view isn't attached yet.
                    m.lifecycle.removeObserver(this)
                    val holder = owner as PageViewHolder
                    if ((holder.itemView as FrameLayout).isAttachedToWindow) {
                        adapter.placeFragment(holder)
                    }
                }
            }
            1 -> {
                // Only ON_DESTROY removes the pending Runnable and unregisters this observer.
                if (event == s_2.ON_DESTROY) {
                    (owner as Handler).removeCallbacks(delegate as Runnable)
                    m.lifecycle.removeObserver(this)
                }
            }
            2 -> {
                val observer = owner as j_2
                // Dispatch by the event's position in s_2
                when (event.ordinal) {
                    // Positions 0 and 3 are ignored here but still forwarded to delegate.
                    0 -> {}
                    1 -> observer.onStart(m)
                    2 -> observer.onResume(m)
                    3 -> {}
                    4 -> observer.onStop(m)
                    5 -> observer.onDestroy(m)
                    6 -> throw IllegalArgumentException(
                        "ON_ANY must not been send by anybody"
                    )
                    else -> throw IllegalShapeException(3)
                }
                // Every non-throwing event reaches the chained observer after this one's callback.
                val next = this.delegate as B_2?
                next?.onStateChanged(m, event)
            }
            3 -> {
                if (event == s_2.ON_START) {
                    (owner as u_2).removeObserver(this)
                    (delegate as StartAction).perform()
                }
            }
            else -> {
                val info = delegate as d_2
                // Handlers for the exact event run first, then those for ON_ANY. Either list may
                // be null.
                val handlers = info.a[event] as List<*>?
                val receiver = owner as C_2
                d_2.a(handlers, m, event, receiver)
                d_2.a(
                    info.a[s_2.ON_ANY] as List<*>?,
                    m,
                    event,
                    receiver
                )
            }
        }
    }
}
