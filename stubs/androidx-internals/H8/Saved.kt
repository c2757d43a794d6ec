// Stand-ins for the savedstate list reader (l_2.k) and the ArrayDeque of entry states (i_2) that
// androidx.navigation's copied state restore uses, under scrambled names.
package H8

import android.os.Bundle

object l_2 {
    @JvmStatic
    fun k(state: Bundle, key: String): List<Bundle> =
        @Suppress("DEPRECATION") state.getParcelableArrayList<Bundle>(key) ?: savedstate.SavedStateErrors.keyOrValueNotFoundError(key)
}

class i_2(capacity: Int) : java.util.ArrayDeque<w1.i_2>(capacity)
