/*
 * Creates the view models that ViewModelProvider asks for.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inhouse.InHouseAdHelper
import app.viewmodel.CategoryViewModel

/**
 * Builds the screens' CategoryViewModel over the Storage listing (InHouseAdHelper of the given
 * kind). The first argument only names the screen's data source.
 */
class ViewModelFactory(private val repository: Any, private val kind: Int) : ViewModelProvider.Factory {
    /**
     * kind is handed on to InHouseAdHelper. modelClass is not consulted, so every request gets a
     * CategoryViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CategoryViewModel(InHouseAdHelper(kind)) as T
}
