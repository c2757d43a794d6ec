/*
 * Checks that MultiViewAdapter's two holders, chosen by view type 0 and 1, show again any views
 * they hid for an item with empty texts when they are rebound to an item whose texts are all set.
 * Holders are created and bound by hand on a FrameLayout inside a real activity, so no
 * RecyclerView layout takes part.
 */
package app.filter.ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.callbacks.DefaultCardHolder
import app.callbacks.ShortCardHolder
import model.ListItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiViewAdapterTest {
    @Test
    fun aReusedCardShowsTheTextsThatItsNewItemHas() {
        val parent = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        val adapter = MultiViewAdapter(3)
        adapter.items = arrayListOf(
            ListItemModel(0, "Ravi", "", "", "", null),
            ListItemModel(0, "Asha", "Asha Sweets", "98765", "asha.example", null),
            ListItemModel(1, "Ravi", "", "", "", null),
            ListItemModel(1, "Asha", "Asha Sweets", "98765", "asha.example", null)
        )

        // View type 0 must give a DefaultCardHolder; the cast fails the test otherwise.
        val card = adapter.createViewHolder(parent, 0) as DefaultCardHolder
        // Binding the empty item first and the full item second is the order that shows whether a
        // holder keeps views hidden from its previous item.
        adapter.bindViewHolder(card, 0)
        adapter.bindViewHolder(card, 1)
        for (view in listOf(card.binding.subtitle, card.binding.caption, card.binding.footer)) {
            assertEquals(View.VISIBLE, view.visibility)
        }

        // the short card hides and shows its whole footer card
        val short = adapter.createViewHolder(parent, 1) as ShortCardHolder
        adapter.bindViewHolder(short, 2)
        adapter.bindViewHolder(short, 3)
        assertEquals(View.VISIBLE, short.binding.footerContainer.visibility)
        // The text itself must come from the fourth item, not only the visibility.
        assertEquals("asha.example", short.binding.footer.text.toString())
    }
}
