// Stand-in for the SavedStateProvider lambdas of androidx.navigation's NavHostFragment:
// kind 2 saves the controller's state, kind 3 the host's graph id.
package navinternals

import android.os.Bundle
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistry

class NavHostStateProvider(private val target: Any, private val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = if (kind == 2) {
        (target as NavController).saveState() ?: Bundle()
    } else {
        val graphId = (target as navhost.NavHostFragment).graphId
        Bundle().apply { if (graphId != 0) putInt("android-support-nav:fragment:graphId", graphId) }
    }
}
