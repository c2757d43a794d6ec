/*
 * Checks QuotesViewModel.loadQuotes. Its LiveData holds the quote texts, which come from the file
 * names in a category's quote folder on the content server. A category the server lacks must still
 * end on an empty list rather than leave the value null.
 */
package app.viewmodel

import content.Content
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuotesViewModelTest {
    @Before
    fun start() {
        Content.start()
    }

    @Test
    fun quotesAreTheFileNamesOfTheCategorysQuoteFolder() {
        val quotes = QuotesViewModel().loadQuotes("Love")

        assertEquals(
            listOf("Love is patient, love is kind", "Where there is love there is life"),
            Content.await { quotes.value }
        )
    }

    @Test
    fun aCategoryWithoutQuotesGivesAnEmptyList() {
        // The server answers 404 for the missing folder; the failure listener posts an empty list.
        val quotes = QuotesViewModel().loadQuotes("Nowhere")

        assertEquals(emptyList<String>(), Content.await { quotes.value })
    }
}
