// Stand-in for DataStore's internal read states (androidx.datastore.core State, UnInitialized,
// Data, ReadException and Final; internal, so not usable from the library) under the scrambled
// names that ListCollector's last branch uses.
package b0

open class I_2

class J_2 : I_2()

class c_2(@JvmField val a: Any?) : I_2()

class k(@JvmField val a: Throwable) : I_2()

class l_2(@JvmField val a: Throwable) : I_2()
