// Stand-in for Firebase components' Provider: get() gives the instance, or null when absent.
package provider

fun interface WeakProvider {
    fun get(): Any?
}
