// Stand-ins for the savedstate list reader (SavedStateLists.getSavedStateList) and the ArrayDeque
// of entry states (EntryStateDeque) that androidx.navigation's copied state restore uses.
package navinternals

import android.os.Bundle

object SavedStateLists {
    @JvmStatic
    fun getSavedStateList(state: Bundle, key: String): List<Bundle> =
        @Suppress("DEPRECATION") state.getParcelableArrayList<Bundle>(key) ?: savedstate.SavedStateErrors.keyOrValueNotFoundError(key)
}

class EntryStateDeque(capacity: Int) : java.util.ArrayDeque<NavBackStackEntryState>(capacity)
