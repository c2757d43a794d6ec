/*
 * Supplies tab labels to a TabLayoutMediator, which calls onConfigureTab once per tab.
 */
package dispatch

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each tab after its page: titles[position]. The callers' kind and fragment do not change that. */
class TabTitleStrategy(val kind: Int, private val titles: List<String>, val fragment: Fragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // titles needs an entry for every page. A shorter list throws IndexOutOfBoundsException at
        // the first missing position.
        tab.text = titles[position]
    }
}
