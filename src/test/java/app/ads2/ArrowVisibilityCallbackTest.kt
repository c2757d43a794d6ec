/*
 * Checks that ArrowVisibilityCallback, registered on a ViewPager2 as a page-change callback, keeps
 * two arrow views in step with the current page. On the first page the back arrow is hidden, on
 * the last page the next arrow is hidden, and on pages in between both are shown. A three-page
 * adapter of empty views gives the pager pages to move through, and each setCurrentItem call must
 * fire the callback before the asserts run.
 */
package app.ads2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArrowVisibilityCallbackTest {

    /**
     * Gives the pager count blank pages. Binding does nothing because only page positions matter
     * here.
     */
    private class Pages(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                // -1 is MATCH_PARENT in both directions. ViewPager2 throws unless its pages fill
                // it.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    @Test
    fun arrowsFollowThePageOfTheCardPager() {
        val context = RuntimeEnvironment.getApplication()
        val pager = ViewPager2(context).apply { adapter = Pages(3) }
        val back = ImageView(context)
        val next = ImageView(context)
        pager.registerOnPageChangeCallback(ArrowVisibilityCallback(back, pager, next))

        // With smoothScroll false the page changes at once, and the assert on the next line relies
        // on the callback having already run.
        pager.setCurrentItem(1, false)
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals(View.VISIBLE, next.visibility)

        pager.setCurrentItem(2, false)
        assertEquals(View.INVISIBLE, next.visibility)

        pager.setCurrentItem(0, false)
        assertEquals(View.INVISIBLE, back.visibility)
        assertEquals(View.VISIBLE, next.visibility)
    }
}
