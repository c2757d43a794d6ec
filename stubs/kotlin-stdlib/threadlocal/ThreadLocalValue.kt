// Stand-in for the Kotlin standard library's per-thread java.util.Random holder
// (FallbackThreadLocalRandom's storage); random.PooledRandom builds it with kind 6.
package threadlocal

class ThreadLocalValue(@JvmField val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = java.util.Random()
}
