/*
 * Stand-in for Coil's image-loader builder as LazyProvider reads it (the real builder keeps its
 * context private): the context the loader's disk cache is made in.
 */
package imageloader

import android.content.Context

class ImageLoaderContext(@JvmField val context: Context)
