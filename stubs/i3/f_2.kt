/*
 * Stand-in for a Glide model-loader internal under the name the app uses (the real interfaces are
 * package-private or named otherwise). The app reaches it only through dead code.
 */
package i3

import android.content.res.Resources

/** Opens and closes a resource's data. */
interface f_2<D> {
    fun a(): Class<D>
    fun c(i: Int, theme: Resources.Theme?, resources: Resources?): D
    fun d(o: D)
}
