/*
 * Opens the Love hub's first button through Screens and waits for its two cards. It then taps the
 * second card and checks that the card-and-gif preview receives the category's card folder path,
 * the tapped position 1 and contentType "card".
 */
package com.talvinex.shyari.ui.fragments

import com.talvinex.shyari.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardGifFragmentTest {

    @Test
    fun aCategorysCardsAreListedAndATapOpensThePreviewOnThatCard() {
        val screens = Screens("Love", R.id.firstButton)
        val grid = screens.list(R.id.recyclerView, 2)

        grid.getChildAt(1).performClick()
        screens.idle()

        assertEquals(R.id.cardGifPreviewFragment, screens.nav.currentDestination!!.id)
        val args = screens.nav.currentBackStackEntry!!.arguments!!
        assertEquals("/Love/card", args.getString("filePath"))
        assertEquals(1, args.getInt("position"))
        assertEquals("card", args.getString("contentType"))
    }
}
