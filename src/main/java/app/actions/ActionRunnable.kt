package app.actions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.atomic.AtomicReference

class ActionRunnable : Runnable {
    val kind: Int

    constructor(
        value: Any?,
        flag: Boolean,
        target: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.flag = flag
        this.target = target
        this.value = value
    }

    /**
     * The lifecycle form is always kind 1 and starts as not yet dispatched.
     */
    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        this.kind = 1
        this.flag = false
        this.target = registry
        this.value = event
    }

    var flag: Boolean = false
    val value: Any?
    val target: Any?

    // kind 0 settles a swipe-dismiss, kind 1 dispatches a lifecycle event once
    override fun run() {
        when (this.kind) {
            0 -> {
                val behavior: SwipeDismissBehavior<*> = this.value as SwipeDismissBehavior<*>
                val view: View = this.target as View
                // Reposts itself every animation frame while settling continues. Once it stops,
                // onDismiss runs only if flag is true.
                if (behavior.b != null && behavior.b!!.continueSettling(true)) {
                    view.postOnAnimation(this)
                } else if (this.flag && behavior.c != null) {
                    behavior.c!!.onDismiss(view)
                }
            }

            // flag marks the event as dispatched, so running this again never delivers it twice.
            1 -> if (!this.flag) {
                (this.target as LifecycleRegistry).handleLifecycleEvent(this.value as Lifecycle.Event)
                this.flag = true
            }

            else -> (this.value as zzjk).zzo()
                .zza(this.target as AtomicReference<String?>?, this.flag)
        }
    }
}
