// Stand-in for androidx.navigation's NavBackStackEntry.SavedStateViewModel (scrambled name): the
// view model that holds an entry's SavedStateHandle (a).
package z1

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class b_2(@JvmField val a: SavedStateHandle) : ViewModel()
