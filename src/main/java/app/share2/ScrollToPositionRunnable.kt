/*
 * Meant to be posted, so setCurrentItem(position, false) jumps straight to the page on a later
 * pass.
 */
package app.share2

import androidx.viewpager2.widget.ViewPager2

/** Opens a pager at a page without the scroll animation, once it has its pages. */
class ScrollToPositionRunnable(private val pager: ViewPager2, private val position: Int, private val kind: Int) : Runnable {
    override fun run() = pager.setCurrentItem(position, false)
}
