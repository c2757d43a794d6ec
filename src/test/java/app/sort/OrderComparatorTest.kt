/*
 * Checks that OrderComparator.ASCENDING and DESCENDING sort strings alphabetically in both
 * directions, and that reversing ASCENDING gives the same order as DESCENDING.
 */
package app.sort

import org.junit.Assert.assertEquals
import org.junit.Test

class OrderComparatorTest {
    @Test
    fun sortsAscendingDescendingAndReversed() {
        val words = listOf("pear", "apple", "fig")

        assertEquals(listOf("apple", "fig", "pear"), words.sortedWith(OrderComparator.ASCENDING))
        assertEquals(listOf("pear", "fig", "apple"), words.sortedWith(OrderComparator.DESCENDING))
        assertEquals(listOf("pear", "fig", "apple"), words.sortedWith(OrderComparator.ASCENDING.reversed()))
    }
}
