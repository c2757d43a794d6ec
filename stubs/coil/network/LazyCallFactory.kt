// Stand-in for Coil 1.x's network pieces: a call factory made on first use, and empty headers.
package network

import okhttp3.Headers

class LazyCallFactory(private val factory: Lazy<*>) {
    fun get(): Any? = factory.value
}

object HttpUtils {
    @JvmField
    val EMPTY_HEADERS: Headers = Headers.Builder().build()
}
