// Stand-in for Glide's DiskLruCache editor and entry (internal to the served Glide): the editor
// knows its folder and value count, the entry its dirty files and readable flag; completeEdit
// closes an edit, the entry becoming readable once an edit succeeded.
package diskcache

import java.io.File
import java.io.IOException

class CacheEditor(@JvmField val directory: File, @JvmField val valueCount: Int) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun completeEdit(editor: CacheEditor, edit: Any, success: Boolean) {
            val entry = (edit as ads.container.SpatializerRegistry).lock as CacheEntry
            entry.currentEditor = null
            entry.readable = entry.readable || success
        }
    }
}

class CacheEntry(@JvmField val dirtyFiles: Array<File>) {
    @JvmField var readable = false
    @JvmField var currentEditor: Any? = null
}
