// Stand-in for Material's BottomSheetBehavior as its settle runnable reads it (Q its drag helper,
// P its state, J its setStateInternal, all private in the served Material).
package ads.container

import drag.DragHelper

class BottomSheetBehavior<V> {
    @JvmField var Q: DragHelper? = null
    @JvmField var P = 4

    /**
     * Only stores the state, unlike BottomSheetBehavior's setStateInternal, which returns early on
     * an unchanged state and otherwise notifies callbacks and updates accessibility.
     */
    fun J(state: Int) {
        P = state
    }
}
