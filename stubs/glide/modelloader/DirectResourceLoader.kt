/*
 * Stand-in for a Glide model-loader internal (the real interfaces are
 * package-private or named otherwise). The app reaches it only through dead code.
 */
package modelloader

import android.content.Context

/** A loader of resource ids through an opener. */
class DirectResourceLoader(val context: Context, val opener: ResourceOpener<*>)
