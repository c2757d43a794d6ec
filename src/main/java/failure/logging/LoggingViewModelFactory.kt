package failure.logging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inhouse.InHouseAdHelper
import app.viewmodel.CategoryViewModel

/**
 * Makes the Storage list's view model (kind 1) over the Storage repository; the logger is what
 * the repository reports a failed listing to (FailureLogger), so it is not kept here.
 */
class LoggingViewModelFactory(logger: Any, val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CategoryViewModel(InHouseAdHelper(LoggingContext())) as T
}
