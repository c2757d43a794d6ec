// Stand-in for androidx.navigation's NavControllerViewModel (scrambled name): the view model a
// ViewModelStore holds for a NavController; u is its getInstance.
package t5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class b_2 : ViewModel() {
    companion object {
        private val FACTORY = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = b_2() as T
        }

        @JvmStatic
        fun u(store: ViewModelStore): b_2 = ViewModelProvider(store, FACTORY)[b_2::class.java]
    }
}
