/*
 * Builds a new object on every invoke, chosen by the integer id; it is a Function0, so it can be
 * passed to lazy. Ids 0 and 1 each build a fresh Retrofit on ApiClient.BASE_URL with a Gson
 * converter and create a service from it. Ids 2 and 4 build the same ApiAdapter over the locator's
 * repository, 3 and 5 return ready-made factories, and any other id gets an initializer factory.
 * Nothing is cached here, so each call repeats the construction.
 */
package app.layer

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.adapter.ApiAdapter
import app.ads.webview.ApiService
import app.api.ApiClient
import viewmodel.WelcomeViewModel
import com.sm.family.pelratec.fragments.PreviewFragment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// ----------------- SERVICE FACTORY -----------------
class ServiceFactory(private val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                // API Service
                Retrofit.Builder()
                    .baseUrl(ApiClient.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WishLayerApi::class.java)
            }

            1 -> {
                // Client Service
                Retrofit.Builder()
                    .baseUrl(ApiClient.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiClient::class.java)
            }

            2 -> {
                // Repository
                ApiAdapter(ApiService(ServiceLocator.getRepository()), 0)
            }

            3 -> {
                PreviewFragment.createWelcomeFactory()
            }

            4 -> {
                // Another Repository
                ApiAdapter(ApiService(ServiceLocator.getRepository()), 0)
            }

            5 -> ViewModelProvider.NewInstanceFactory()

            else -> {
                // Default: a factory whose one initializer builds the view model over the repository
                InitializerViewModelFactoryBuilder().apply {
                    // The initializer runs only when a WelcomeViewModel is requested, so
                    // getRepository is resolved then, not when the factory is built.
                    addInitializer(WelcomeViewModel::class) { WelcomeViewModel(ApiService(ServiceLocator.getRepository())) }
                }.build()
            }
        }
    }
}
