// Stand-in for DataStore's internal read states (androidx.datastore.core State, UnInitialized,
// Data, ReadException and Final; internal, so not usable from the library) that ListCollector's
// last branch uses.
package datastore

open class State

class UnInitialized : State()

class Data(@JvmField val value: Any?) : State()

class ReadException(@JvmField val readException: Throwable) : State()

class Final(@JvmField val finalException: Throwable) : State()

/**
 * Stand-in for DataStore's single-process store: its file producer [produceFile] and the set of
 * active files ([activeFiles]) guarded by [activeFilesLock], which LazyProvider kind 8 checks.
 */
class SingleProcessDataStore(@JvmField val produceFile: Any) {
    companion object {
        @JvmField
        val activeFiles = HashSet<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
