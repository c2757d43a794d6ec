/*
 * Inflates fragment_saved and finds the tab strip and its ViewPager2 once, so the screen can pair
 * them. When attachToParent is true, LayoutInflater returns parent itself, so root is then the
 * parent view.
 */
package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.talvinex.shyari.R

/** View binding of the saved items (fragment_saved): the tabs and their pager. */
class HomeBinding private constructor(val root: View) {
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val pager: ViewPager2 = root.findViewById(R.id.pager)

    companion object {
        // @JvmStatic lets Java code call HomeBinding.inflate without going through Companion.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HomeBinding(inflater.inflate(R.layout.fragment_saved, parent, attachToParent))
    }
}
