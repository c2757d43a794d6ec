// Stand-in for androidx.customview's ViewDragHelper as the settle runnables read it.
package drag

class DragHelper {
    @JvmField var dragState = 0

    fun setDragState(state: Int) {
        dragState = state
    }

    fun isSettling(): Boolean = dragState == 2
}
