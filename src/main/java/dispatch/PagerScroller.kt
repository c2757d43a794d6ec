/*
 * When run, jumps the pager to page 0 with smooth scrolling turned off.
 */
package dispatch

import androidx.viewpager2.widget.ViewPager2

/**
 * kind 28: brings the designs pager to its first design, without animation.
 */
class PagerScroller(private val pager: ViewPager2, private val kind: Int) : Runnable {
    override fun run() {
        pager.setCurrentItem(0, false)
    }
}
