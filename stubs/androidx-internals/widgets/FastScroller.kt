// Stand-in for androidx.viewpager's ViewPager as its end-scroll runnable reaches it.
package widgets

class FastScroller {
    @JvmField var scrollState = 0
    @JvmField var refreshed = 0

    fun setScrollState(state: Int) {
        scrollState = state
    }

    fun refresh() {
        refreshed++
    }
}
