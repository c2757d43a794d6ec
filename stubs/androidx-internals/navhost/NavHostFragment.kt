// Stand-in for androidx.navigation's NavHostFragment as its copied onCreate reads it: a fragment with
// its graph id, which the real class keeps private.
package navhost

import androidx.fragment.app.Fragment

open class NavHostFragment : Fragment() {
    @JvmField
    var graphId = 0
}
