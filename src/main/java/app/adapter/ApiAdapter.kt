/*
 * Ignores the requested class and always builds a WelcomeViewModel. Because the cast is unchecked,
 * asking for another class fails only where the caller uses the result.
 */
package app.adapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ads.webview.ApiService
import viewmodel.WelcomeViewModel

/** Creates the family frames' WelcomeViewModel over the given repository. */
class ApiAdapter(private val repository: ApiService, kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WelcomeViewModel(repository) as T
}
