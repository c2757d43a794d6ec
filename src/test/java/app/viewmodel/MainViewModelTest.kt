/*
 * Checks MainViewModel.getMainData against the content server. The awaited home data must hold two
 * categories with their names and types in server order. It must also hold trending icons as full
 * server URLs and an event list that is empty rather than null.
 */
package app.viewmodel

import content.Content
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @Before
    fun start() {
        Content.start()
    }

    @Test
    fun homeDataComesFromTheContentServer() {
        val data = MainViewModel().getMainData()
        val home = Content.await { data.value }

        assertEquals(listOf("Love", "Birthday"), home.categories!!.map { it.name })
        assertEquals(listOf(1, 2), home.categories!!.map { it.type })
        // Icons name this server, so Glide loads them from it.
        assertEquals(Content.start() + "Love/icon.png", home.trending!![0].icon)
        assertEquals(emptyList<Any>(), home.events)
    }
}
