// Stand-ins for androidx.navigation internals, as the copies in app.nav.NavSetupTask read them:
// the savedStateHandle lazy of a NavBackStackEntry (SavedStateHandleLazy) and the entry fields it
// reads, a NavHostController with its private back-stack state (RestorableNavHostController), the
// NavInflater holder (GraphInflater) and NavBackStackEntryState. The controller, inflater,
// navigators and deep links are the real navigation classes.
package navinternals

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.Navigator

class SavedStateHandleLazy(@JvmField val entry: BackStackEntry)

class BackStackEntry(@JvmField val viewModelStore: ViewModelStore, @JvmField val defaultFactory: Lazy<ViewModelProvider.Factory>) {
    /** Whether the entry's saved state registry is attached (from CREATED on). */
    @JvmField
    var savedStateRegistryAttached = false

    @JvmField
    val lifecycle = EntryLifecycle()
}

/**
 * currentState here is a plain field that notifies no observers, unlike the LifecycleRegistry of a
 * real NavBackStackEntry.
 */
class EntryLifecycle {
    @JvmField
    var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
}

open class RestorableNavHostController(context: Context) : NavHostController(context) {
    @JvmField
    val state = BackStackState(this)

    /** Whether the deep link was already handled. */
    @JvmField
    var deepLinkHandled = false

    @JvmField
    val graphInflater: Lazy<GraphInflater> = lazy { GraphInflater(navInflater) }
}

class BackStackState(private val controller: NavController) {
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    @JvmField
    var hostState: Lifecycle.State = Lifecycle.State.INITIALIZED

    /**
     * Only records the host's target state; the navigation library's observer also passes each
     * event on to the back-stack entries.
     */
    @JvmField
    val lifecycleObserver = LifecycleEventObserver { _, event -> hostState = event.targetState }

    @JvmField
    var viewModel: NavControllerViewModel? = null

    val backQueue: List<Any> get() = controller.currentBackStack.value

    @JvmField
    val navigatorProvider = NavigatorList(controller)

    @JvmField
    var navigatorStateToRestore: Bundle? = null

    @JvmField
    var backStackToRestore: Array<Bundle>? = null

    @JvmField
    val backStackStates = LinkedHashMap<String, EntryStateDeque>()

    @JvmField
    val backStackMap = LinkedHashMap<Int, String?>()

    fun setGraph(graph: NavGraph, args: Bundle?) = controller.setGraph(graph, args)
}

class NavigatorList(private val controller: NavController) {
    fun addNavigator(navigator: Navigator<*>) {
        controller.navigatorProvider.addNavigator(navigator)
    }
}

class GraphInflater(private val inflater: NavInflater) {
    fun inflate(graphId: Int): NavGraph = inflater.inflate(graphId)
}

class NavBackStackEntryState(@JvmField val state: Bundle)
