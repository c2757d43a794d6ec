/*
 * Counts a pager's page selections and runs the task whenever the count exceeds showCount, then
 * starts over from zero.
 */
package ads

import androidx.viewpager2.widget.ViewPager2

/**
 * Runs [task] (an interstitial) on a pager's page changes: once [showCount] changes have passed
 * without it, on the next one. The page a pager opens on is not a change.
 */
class AdsPageCallback(private val showCount: Int, private val task: () -> Any?) : ViewPager2.OnPageChangeCallback() {
    private var current = -1
    private var changes = 0

    override fun onPageSelected(position: Int) {
        val opening = current == -1
        current = position
        if (opening) return
        changes++
        if (changes > showCount) {
            changes = 0
            task()
        }
    }
}
