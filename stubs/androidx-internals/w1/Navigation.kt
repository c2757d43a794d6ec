// Stand-ins for androidx.navigation internals under scrambled names, as the copies in
// app.nav.NavSetupTask read them: the savedStateHandle lazy of a NavBackStackEntry (h_2) and the entry
// fields it reads, a NavHostController with its private back-stack state (y_2), the NavInflater
// holder (z_2), NavBackStackEntryState (i_2) and NavDeepLink (s_2). The controller, inflater and
// navigators are the real navigation classes.
package w1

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

class h_2(@JvmField val j: BackStackEntry)

class BackStackEntry(@JvmField val a: ViewModelStore, @JvmField val m: Lazy<ViewModelProvider.Factory>) {
    /** Whether the entry's saved state registry is attached (from CREATED on). */
    @JvmField
    var i = false

    @JvmField
    val j = EntryLifecycle()
}

class EntryLifecycle {
    @JvmField
    var d: Lifecycle.State = Lifecycle.State.INITIALIZED
}

open class y_2(context: Context) : NavHostController(context) {
    @JvmField
    val b = BackStackState(this)

    /** Whether the deep link was already handled. */
    @JvmField
    var e = false

    @JvmField
    val h: Lazy<z_2> = lazy { z_2(navInflater) }
}

class BackStackState(private val controller: NavController) {
    @JvmField
    var m: LifecycleOwner? = null

    @JvmField
    var hostState: Lifecycle.State = Lifecycle.State.INITIALIZED

    @JvmField
    val q = LifecycleEventObserver { _, event -> hostState = event.targetState }

    @JvmField
    var n: t5.b_2? = null

    val f: List<Any> get() = controller.currentBackStack.value

    @JvmField
    val r = NavigatorList(controller)

    @JvmField
    var d: Bundle? = null

    @JvmField
    var e: Array<Bundle>? = null

    @JvmField
    val l = LinkedHashMap<String, H8.i_2>()

    @JvmField
    val k_2 = LinkedHashMap<Int, String?>()

    fun q(graph: NavGraph, args: Bundle?) = controller.setGraph(graph, args)
}

class NavigatorList(private val controller: NavController) {
    fun a(navigator: Navigator<*>) {
        controller.navigatorProvider.addNavigator(navigator)
    }
}

class z_2(private val inflater: NavInflater) {
    fun b(graphId: Int): NavGraph = inflater.inflate(graphId)
}

class i_2(@JvmField val state: Bundle)

class s_2(@JvmField val uriPattern: String?, @JvmField val action: String?, @JvmField val mimeType: String?)
