// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker: the behavior, the target
// state and whether a settle step is pending.
package sheets

class SettleTracker(@JvmField val behavior: Any, @JvmField val targetState: Int) {
    @JvmField var pending = false
    @JvmField val settled = ArrayList<Int>()

    fun settle(state: Int) {
        settled.add(state)
    }
}
