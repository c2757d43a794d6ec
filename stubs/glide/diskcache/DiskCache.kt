// Stand-in for Glide's DiskLruCache editor and entry (internal to the served Glide): the editor
// knows its folder, value count and entries, the entry its dirty files and readable flag; completeEdit
// closes an edit, the entry becoming readable once an edit succeeded.
package diskcache

import java.io.File
import java.io.IOException

class CacheEditor(@JvmField val directory: File, @JvmField val valueCount: Int) {
    @JvmField
    val entries = ArrayList<CacheEntry>()

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun completeEdit(editor: CacheEditor, edit: Any, success: Boolean) {
            // Only clears the editor and marks the entry readable, while DiskLruCache also renames
            // or deletes the dirty files and writes its journal.
            for (entry in editor.entries) {
                if (entry.currentEditor !== edit) continue
                entry.currentEditor = null
                entry.readable = entry.readable || success
            }
        }
    }
}

class CacheEntry(@JvmField val dirtyFiles: Array<File>) {
    @JvmField var readable = false
    @JvmField var currentEditor: Any? = null
}
