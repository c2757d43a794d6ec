// Stand-in for androidx.navigation's NavControllerViewModel: the view model a
// ViewModelStore holds for a NavController; getInstance gives it.
package navinternals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Holds no per-entry ViewModelStores here, unlike the navigation library's class.
 */
class NavControllerViewModel : ViewModel() {
    companion object {
        private val FACTORY = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
        }

        @JvmStatic
        fun getInstance(store: ViewModelStore): NavControllerViewModel = ViewModelProvider(store, FACTORY)[NavControllerViewModel::class.java]
    }
}
