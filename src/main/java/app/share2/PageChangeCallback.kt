/*
 * ViewPager2 callback whose only effect is a debug log line with kind and page index on each page
 * selection.
 */
package app.share2

import android.util.Log
import androidx.viewpager2.widget.ViewPager2

/** A pager of saved items or quotes (kind 0 frames, 1 saved items and quotes): logs the page shown. */
class PageChangeCallback(private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        Log.d("PageChangeCallback", "kind $kind page $position")
    }
}
