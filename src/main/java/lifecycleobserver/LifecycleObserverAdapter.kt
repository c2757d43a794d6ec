/*
 * Folds five lifecycle behaviours into one LifecycleEventObserver chosen by kind; owner and
 * delegate mean different things for each kind. Kind 0 places a pager page's fragment once the
 * fragment manager allows it. Kind 1 removes a Handler's pending Runnable on destroy. Kind 2
 * forwards events to a DefaultLifecycleObserver and then to an optional next observer. Kind 3 runs
 * a start action once, and kind 4 or higher calls reflective handlers from a CallbackInfo. Kinds 1
 * and 3 are reached only through the primary constructor.
 */
package lifecycleobserver

import app.nav.StartAction

import app.syvefen.PreviewPagerAdapter

import android.os.Handler
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import lifecyclereflect.ClassesInfoCache
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import lifecyclereflect.CallbackInfo

/**
 * Uses the cached CallbackInfo for the receiver's class, or cache.createInfo(class, null) when there is
 * no entry.
 */
private fun infoOf(receiver: LifecycleObserver): CallbackInfo {
    val cache = ClassesInfoCache.instance
    val result = cache.callbackMap[receiver::class.java] as CallbackInfo?
    return result ?: cache.createInfo(receiver::class.java, null)
}

internal class LifecycleObserverAdapter(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val delegate: Any?
) : LifecycleEventObserver {

    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, delegate: LifecycleEventObserver?) : this(2, defaultLifecycleObserver, delegate)

    constructor(receiver: LifecycleObserver) : this(4, receiver, infoOf(receiver))

    constructor(adapter: PreviewPagerAdapter, holder: PageViewHolder) : this(0, holder, adapter)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val adapter = delegate as PreviewPagerAdapter
                // While state is saved, the observer stays registered and the next event retries.
                // Once it proceeds, it removes itself, so placement is tried only once and is
                // skipped if the page view is detached.
                if (!adapter.fragmentManager.isStateSaved()) {
                    source.lifecycle.removeObserver(this)
                    val holder = owner as PageViewHolder
                    if ((holder.itemView as FrameLayout).isAttachedToWindow) {
                        adapter.placeFragment(holder)
                    }
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (owner as Handler).removeCallbacks(delegate as Runnable)
                    source.lifecycle.removeObserver(this)
                }
            }
            2 -> {
                val observer = owner as DefaultLifecycleObserver
                // Dispatch by the event's position in Lifecycle.Event
                when (event.ordinal) {
                    0 -> {}
                    1 -> observer.onStart(source)
                    2 -> observer.onResume(source)
                    3 -> {}
                    4 -> observer.onStop(source)
                    5 -> observer.onDestroy(source)
                    6 -> throw IllegalArgumentException(
                        "ON_ANY must not been send by anybody"
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                val next = this.delegate as LifecycleEventObserver?
                next?.onStateChanged(source, event)
            }
            3 -> {
                // The observer removes itself before performing, so the action runs only on the
                // first ON_START.
                if (event == Lifecycle.Event.ON_START) {
                    (owner as Lifecycle).removeObserver(this)
                    (delegate as StartAction).perform()
                }
            }
            else -> {
                val info = delegate as CallbackInfo
                val handlers = info.eventToHandlers[event] as List<*>?
                val receiver = owner as LifecycleObserver
                // Handlers registered for the specific event run before the ON_ANY handlers.
                CallbackInfo.invokeCallbacks(handlers, source, event, receiver)
                CallbackInfo.invokeCallbacks(
                    info.eventToHandlers[Lifecycle.Event.ON_ANY] as List<*>?,
                    source,
                    event,
                    receiver
                )
            }
        }
    }
}
