// Stand-in for androidx.lifecycle's package-private ClassesInfoCache (f_2: c is the shared cache,
// a its map and its createInfo) and CallbackInfo (d_2: a maps each event to its
// @OnLifecycleEvent methods; the static a invokes a list of them).
package androidx.lifecycle

import java.lang.reflect.Method

class f_2 {
    @JvmField
    val a = HashMap<Class<*>, d_2>()

    @Suppress("DEPRECATION")
    fun a(klass: Class<*>, declaredMethods: Array<Method>?): d_2 {
        val handlers = HashMap<Lifecycle.Event, MutableList<Method>>()
        for (method in declaredMethods ?: klass.declaredMethods) {
            val event = method.getAnnotation(OnLifecycleEvent::class.java)?.value ?: continue
            method.isAccessible = true
            handlers.getOrPut(event) { ArrayList() }.add(method)
        }
        return d_2(handlers).also { a[klass] = it }
    }

    companion object {
        @JvmField
        val c = f_2()
    }
}

class d_2(@JvmField val a: Map<Lifecycle.Event, List<Method>>) {
    companion object {
        @JvmStatic
        fun a(handlers: List<*>?, source: LifecycleOwner, event: Lifecycle.Event, target: Any) {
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
