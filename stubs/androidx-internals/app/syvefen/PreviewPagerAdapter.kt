// Stand-in for viewpager2's FragmentStateAdapter as its lifecycle observer reads it: the fragment
// manager and the step that puts a page's fragment into its holder.
package app.syvefen

import androidx.fragment.app.FragmentManager
import lifecycleobserver.PageViewHolder

abstract class PreviewPagerAdapter(@JvmField val fragmentManager: FragmentManager) {
    abstract fun placeFragment(holder: PageViewHolder)
}
