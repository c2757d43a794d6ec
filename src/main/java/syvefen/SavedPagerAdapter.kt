/*
 * Serves a fixed fragment list to a ViewPager2 under host's child fragment manager; position
 * indexes the list directly, so list order is page order.
 */
package syvefen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The saved items' pager: one page per tab fragment, hosted by [host]. */
class SavedPagerAdapter(private val fragments: List<Fragment>, host: Fragment) : FragmentStateAdapter(host) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
