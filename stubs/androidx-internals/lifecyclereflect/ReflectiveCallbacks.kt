// Stand-in for androidx.lifecycle's package-private ClassesInfoCache (instance is the shared
// cache, callbackMap its map, createInfo its reader) and CallbackInfo (eventToHandlers maps each
// event to its @OnLifecycleEvent methods; invokeCallbacks invokes a list of them).
package lifecyclereflect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.reflect.Method

class ClassesInfoCache {
    @JvmField
    val callbackMap = HashMap<Class<*>, CallbackInfo>()

    @Suppress("DEPRECATION")
    fun createInfo(klass: Class<*>, declaredMethods: Array<Method>?): CallbackInfo {
        val handlers = HashMap<Lifecycle.Event, MutableList<Method>>()
        for (method in declaredMethods ?: klass.declaredMethods) {
            val event = method.getAnnotation(OnLifecycleEvent::class.java)?.value ?: continue
            method.isAccessible = true
            handlers.getOrPut(event) { ArrayList() }.add(method)
        }
        return CallbackInfo(handlers).also { callbackMap[klass] = it }
    }

    companion object {
        @JvmField
        val instance = ClassesInfoCache()
    }
}

class CallbackInfo(@JvmField val eventToHandlers: Map<Lifecycle.Event, List<Method>>) {
    companion object {
        @JvmStatic
        fun invokeCallbacks(handlers: List<*>?, source: LifecycleOwner, event: Lifecycle.Event, target: Any) {
            handlers?.forEach {
                val method = it as Method
                when (method.parameterTypes.size) {
                    0 -> method.invoke(target)
                    1 -> method.invoke(target, source)
                    else -> method.invoke(target, source, event)
                }
            }
        }
    }
}
