package app.layer

import androidx.lifecycle.ViewModelProvider

// ------------------- SERVICE LOCATOR -------------------
object ServiceLocator {

    // 🔹 Lazy API
    @JvmField
    val api: Lazy<Any> = lazy(ServiceFactory(0))

    /**
     * Casts the id 0 result. The first call triggers the Retrofit build.
     */
    @JvmStatic
    fun getRepository(): WishLayerApi = api.value as WishLayerApi

    /** The WelcomeViewModel factories of the frame-group and see-all screens. */
    @JvmStatic
    fun homeViewModelFactory(): ViewModelProvider.Factory = ServiceFactory(2).invoke() as ViewModelProvider.Factory

    @JvmStatic
    fun seeAllViewModelFactory(): ViewModelProvider.Factory = ServiceFactory(4).invoke() as ViewModelProvider.Factory

}
