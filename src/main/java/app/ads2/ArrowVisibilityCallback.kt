/*
 * Shows or hides a ViewPager2's back and next arrows whenever a page is selected, so back is
 * hidden on the first page and next on the last. Scroll callbacks do nothing.
 */
package app.ads2

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2

class ArrowVisibilityCallback(
    val backArrow: ImageView,
    val viewPager: ViewPager2,
    val nextArrow: ImageView
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (position == 0) {
            backArrow.visibility = View.INVISIBLE
        } else backArrow.visibility = View.VISIBLE
        // An adapter must be attached, or the !! throws. With 5 items lastIndex is 4, so only page
        // 4 hides the next arrow.
        val lastIndex = viewPager.adapter!!.itemCount - 1
        if (position < lastIndex) {
            nextArrow.visibility = View.VISIBLE
        } else nextArrow.visibility = View.INVISIBLE
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
