/*
 * Checks that ViewModelOwner.updateFamilyCat fills its categories LiveData from the server that
 * Content.start brings up. After waiting for a value, the test checks the single category's name
 * and that its url is the server base followed by the category's JSON path.
 */
package app.api

import content.Content
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelOwnerTest {
    @Before
    fun start() {
        Content.start()
    }

    @Test
    fun familyCategoriesComeFromTheContentServer() {
        val owner = ViewModelOwner()
        owner.updateFamilyCat()
        val categories = Content.await { owner.categories.value }

        assertEquals(listOf("Parents"), categories.map { it.catname })
        assertEquals(Content.start() + "family/parents.json", categories[0].url)
    }
}
