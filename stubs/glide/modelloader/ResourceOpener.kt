/*
 * Stand-in for a Glide model-loader internal (the real interfaces are
 * package-private or named otherwise). The app reaches it only through dead code.
 */
package modelloader

import android.content.res.Resources

/** Opens and closes a resource's data. */
interface ResourceOpener<D> {
    fun getDataClass(): Class<D>
    fun open(id: Int, theme: Resources.Theme?, resources: Resources?): D
    fun close(data: D)
}
