// Stand-in for Coil 1.x's ImageLoader and its builder: the builder's settings, and the loader
// holding what was built from them. Not Coil: it loads no image.
package imageloader

import android.content.Context
import bitmap.BitmapPool
import bundle.ComponentBundle
import cache.MemoryCache
import request.DefaultRequestOptions

class ImageLoaderBuilder(context: Context) {
    @JvmField val context: Context = context.applicationContext
    @JvmField var memoryCachePercent = 0.2
    @JvmField var defaults = DefaultRequestOptions()
    @JvmField var callFactory: Any? = null
    @JvmField var components: ComponentBundle? = null
    @JvmField var weakReferencesEnabled = true
    @JvmField var bitmapPoolingEnabled = true
    @JvmField var options: Any? = null
}

class ImageLoader(
    @JvmField val context: Context,
    @JvmField val defaults: DefaultRequestOptions,
    @JvmField val bitmapPool: BitmapPool,
    @JvmField val memoryCache: MemoryCache,
    @JvmField val callFactory: Any?,
    @JvmField val components: ComponentBundle,
    @JvmField val options: Any?
)
