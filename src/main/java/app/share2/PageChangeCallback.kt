package app.share2

import androidx.viewpager2.widget.ViewPager2

/**
 * The page callback the item viewers register once their items are in. The code gives it nothing
 * to do on a page change: it keeps the defaults.
 */
class PageChangeCallback(val kind: Int) : ViewPager2.OnPageChangeCallback()
