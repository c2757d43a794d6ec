/*
 * Checks that a failed category listing reaches standard output. System.out is swapped for a
 * buffer, CategoryViewModel loads a folder the server lacks, and the test waits for a line
 * starting "exception size " that contains 404.
 */
package failure.logging

import app.inhouse.InHouseAdHelper
import app.viewmodel.CategoryViewModel
import content.Content
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class FailureLoggerTest {
    @Before
    fun start() {
        Content.start()
    }

    @Test
    fun aFailedStorageListingIsLoggedWithItsMessage() {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        try {
            // the server answers 404 for the missing folder; InHouseAdHelper hands the failure to FailureLogger
            val cards = CategoryViewModel(InHouseAdHelper(0)).loadCategories("/Nowhere/card")
            // observeForever attaches an observer with no lifecycle, so the returned LiveData is
            // active for the whole test.
            cards.observeForever {}
            val logged = Content.await { out.toString().lines().firstOrNull { it.startsWith("exception size ") } }
            assertTrue(logged, logged.contains("404"))
        } finally {
            // Restored in finally, so a failed assertion does not leave later output going into
            // the buffer.
            System.setOut(console)
        }
    }
}
