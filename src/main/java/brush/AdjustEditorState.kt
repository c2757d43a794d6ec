package brush

import com.velroTra.textEditor.util.BrushViewChangeListener

/**
 * The adjust screen's editor state: the editor's filter surface, its drawn items (done and undone)
 * and the screen that owns them.
 */
class AdjustEditorState(kind: Int, flag: Boolean) : BrushViewChangeListener {
    var surfaceView: Any? = null
    var primaryItems = ArrayList<Any>()
    var secondaryItems = ArrayList<Any>()
    var owner: Any? = null
}
