/*
 * A process-wide singleton. Both collections start empty, and any caller may add to them.
 */
package gallery

import com.sm.family.pelratec.comman.util.FolderItem

/** The gallery's folders, in order and by path. */
object FolderItemStore {
    val folders = ArrayList<FolderItem>()
    val folderMap = HashMap<String?, FolderItem>()
}
