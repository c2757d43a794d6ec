/*
 * Stand-in for a Glide model-loader internal under the name the app uses (the real interfaces are
 * package-private or named otherwise). The app reaches it only through dead code.
 */
package i3

import android.content.Context

/** A loader of resource ids through an opener. */
class b_2(val context: Context, val opener: f_2<*>)
