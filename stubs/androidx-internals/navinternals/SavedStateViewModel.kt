// Stand-in for androidx.navigation's NavBackStackEntry.SavedStateViewModel: the
// view model that holds an entry's SavedStateHandle (handle).
package navinternals

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(@JvmField val handle: SavedStateHandle) : ViewModel()
