/*
 * Shifts each page sideways in proportion to its scroll position.
 */
package helpers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Page transformer of the preview pagers: pulls each page [offsetPx] towards the current one per
 * page of distance, so the neighbours' edges show beside it.
 */
class PeekPageTransformer(private val offsetPx: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Example: with offsetPx 40, the page at position 1 moves 40 px left, and the current page
        // at position 0 stays put.
        page.translationX = -offsetPx * position
    }
}
