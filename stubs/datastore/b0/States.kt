// Stand-in for DataStore's internal read states (androidx.datastore.core State, UnInitialized,
// Data, ReadException and Final; internal, so not usable from the library) under the scrambled
// names that ListCollector's last branch uses.
package b0

open class I_2

class J_2 : I_2()

class c_2(@JvmField val a: Any?) : I_2()

class k(@JvmField val a: Throwable) : I_2()

class l_2(@JvmField val a: Throwable) : I_2()

/**
 * Stand-in for DataStore's single-process store under the name the app uses: its file producer
 * [a] and the set of active files ([j]) guarded by [k_2], which LazyProvider kind 8 checks.
 */
class H_2(@JvmField val a: Any) {
    companion object {
        @JvmField
        val j = HashSet<String>()

        @JvmField
        val k_2 = Any()
    }
}
