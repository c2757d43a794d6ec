// Stand-in for the Firebase Realtime Database's Repo and its setup types (firebase-database is not
// served): the repo's parts, the context it is built from, and the sync trees. Not the SDK: it
// connects to no server.
package sync

import android.content.Context
import dbcore.Path
import java.util.concurrent.Callable

class RepositoryInfo(@JvmField val host: String, @JvmField val namespace: String, @JvmField val secure: Boolean)

class Repository(@JvmField val info: Any, @JvmField val context: Any) {
    @JvmField var connection: Any? = null
    @JvmField var infoData: Any? = null
    @JvmField var idGenerator: Any? = null
    @JvmField var eventRaiser: Any? = null
    @JvmField var infoSyncTree: Any? = null
    @JvmField var serverSyncTree: Any? = null
    @JvmField var clock: Any? = null
    @JvmField var logger: Any? = null
    @JvmField val info2 = HashMap<String, Any?>()

    /**
     * Only records the value, while the SDK's Repo also updates its .info data and posts the
     * events that this raises.
     */
    fun updateInfo(key: String, value: Any?) {
        info2[key] = value
    }
}

object InfoKeys {
    const val INFO_AUTHENTICATED = "authenticated"
    const val INFO_CONNECTED = "connected"
}

class DatabaseContext(
    @JvmField val logger: Any?,
    @JvmField val authProvider: TokenProvider,
    @JvmField val appCheckProvider: TokenProvider,
    @JvmField val runLoop: RunLoop,
    @JvmField val persistenceKey: String,
    @JvmField val app: App,
    private val platform: Platform
) {
    fun platform(): Platform = platform

    class Platform(@JvmField val primary: Any, @JvmField val secondary: Any)

    class RunLoop(@JvmField val first: Any)

    class TokenProvider {
        @JvmField
        val listeners = ArrayList<Any>()

        fun addTokenListener(executor: utilities.RunLoopExecutor, listener: Any) {
            listeners.add(listener)
        }
    }

    class App(@JvmField val options: Options) {
        @JvmField var deleted = false

        fun checkNotDeleted() = check(!deleted) { "FirebaseApp was deleted" }
    }

    class Options(@JvmField val applicationId: String)
}

class ViewTree(@JvmField val context: DatabaseContext, @JvmField val tree: Any, @JvmField val provider: Any) {
    @JvmField
    val persistence = Persistence()

    class Persistence {
        fun runInTransaction(callable: Callable<*>): Any? = callable.call()
    }
}

interface PendingWrite {
    val id: Long
    val path: Path

    fun isOverwrite(): Boolean
    fun overwrite(): snapshot.Node
    fun merge(): Merge

    interface Merge {
        fun toValueMap(): Map<String, Any?>
    }
}

/** Applies a restored write to the sync tree: kind 0 an overwrite, 1 a merge. */
class WriteOperation(
    @JvmField val syncTree: ViewTree,
    @JvmField val path: Path,
    @JvmField val value: Any,
    @JvmField val writeId: Long,
    @JvmField val resolved: Any?,
    @JvmField val kind: Int
) : Callable<List<*>> {
    /**
     * Returns a list holding only this operation, while the SDK's callable applies the write to
     * the sync tree and returns the events raised.
     */
    override fun call(): List<*> = listOf(this)
}
