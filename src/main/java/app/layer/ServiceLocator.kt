package app.layer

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

}
