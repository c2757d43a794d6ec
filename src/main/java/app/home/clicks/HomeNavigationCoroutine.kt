/*
 * Opens the search destination from a coroutine; call it on the main thread, because NavController
 * navigation must run there.
 */
package app.home.clicks

import androidx.navigation.fragment.findNavController
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.HomeFragment

/** The home's search item: opens the search screen. */
class HomeNavigationCoroutine(private val fragment: HomeFragment) {
    suspend fun openSearch() = fragment.findNavController().navigate(R.id.searchFragment)
}
