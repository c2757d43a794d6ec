package app.actions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.atomic.AtomicReference

class ActionRunnable : Runnable {
    val kind: Int

    constructor(
        value: Any?,
        type: Boolean,
        nullability: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.type = type
        this.nullability = nullability
        this.value = value
    }

    /**
     * The lifecycle form is always kind 1 and starts as not yet dispatched.
     */
    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        this.kind = 1
        this.type = false
        this.nullability = registry
        this.value = event
    }

    var type: Boolean = false
    val value: Any?
    val nullability: Any?

    // kind 0 settles a swipe-dismiss, kind 1 dispatches a lifecycle event once
    override fun run() {
        when (this.kind) {
            0 -> {
                val behavior: SwipeDismissBehavior<*> = this.value as SwipeDismissBehavior<*>
                val v: View = this.nullability as View
                // Reposts itself every animation frame while settling continues. Once it stops,
                // onDismiss runs only if type is true.
                if (behavior.b != null && behavior.b!!.continueSettling(true)) {
                    v.postOnAnimation(this)
                } else if (this.type && behavior.c != null) {
                    behavior.c!!.onDismiss(v)
                }
            }

            // type marks the event as dispatched, so running this again never delivers it twice.
            1 -> if (!this.type) {
                (this.nullability as LifecycleRegistry).handleLifecycleEvent(this.value as Lifecycle.Event)
                this.type = true
            }

            else -> (this.value as zzjk).zzo()
                .zza(this.nullability as AtomicReference<String?>?, this.type)
        }
    }
}
