package avatar

import android.content.Context

/**
 * Holds the shared ad loader and image loader, created on first use.
 */
object AdsRegistry : C2.g_2 {

    @JvmField
    var adLoader: InHouseAdLoader? = null

    @JvmField
    var imageLoader: s2.g_2? = null

    @JvmField
    var imagePipelineFactory: A0.t_2? = null

    /**
     * The second read under the lock stops two threads creating separate loaders;
     * applicationContext keeps no Activity alive.
     */
    fun getAdLoader(context: Context): InHouseAdLoader = adLoader ?: synchronized(this) {
        adLoader ?: InHouseAdLoader(context.applicationContext).also { adLoader = it }
    }

    fun getImageLoader(context: Context): s2.g_2 = imageLoader
        ?: synchronized(this) {

            // If imageLoader is reset to null, p() is called again on the same factory.
            imageLoader ?: (imagePipelineFactory ?: A0.t_2(context, 4).also { imagePipelineFactory = it })
                .p().also { imageLoader = it }
        }


    override fun q(producerContext: C2.h_2?) {


    }

    override fun s(producerContext: C2.h_2?) {


    }

    override fun n(producerContext: C2.h_2?, throwable: Throwable?) {

    }

    override fun t(producerContext: C2.h_2?, metadata: C2.i_2) {

    }
}
