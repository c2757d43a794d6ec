package app.share2

import androidx.viewpager2.widget.ViewPager2

/** Shows page [position] of [pager] at once, without scrolling through the pages before it. */
class ScrollToPositionRunnable(private val pager: ViewPager2, private val position: Int, val kind: Int) : Runnable {
    override fun run() = pager.setCurrentItem(position, false)
}
