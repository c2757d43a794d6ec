// Stand-in for Glide's resource opener (DirectResourceLoader.ResourceOpener), merged into
// app.share2.ImageSharer: opens a raw resource as data of one class and closes it.
package app.loader

import android.content.res.Resources

interface ResourceLoader<T> {
    fun getDataClass(): Class<*>

    fun load(i: Int, theme: Resources.Theme?, resources: Resources?): T

    fun close2(data: T)
}
