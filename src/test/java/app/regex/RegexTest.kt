/*
 * Checks app.regex's Regex with MatchGroupCollection and MatchGroup. find returns the first match,
 * with group 0's value and index range and null for a group that took no part. split keeps empty
 * pieces and stops splitting at the limit.
 */
package app.regex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RegexTest {
    @Test
    fun findReturnsTheFirstMatchWithItsGroups() {
        val groups = MatchGroupCollection(Regex("(\\d+)-(x)?(\\d+)").find("id 12-34 and 56-78")!!)

        // "12-34" starts at index 3 and ends at index 7 inclusive.
        assertEquals(MatchGroup("12-34", 3..7), groups.get(0))
        assertNull(groups.get(2))
        assertEquals("34", groups.get(3)!!.value)
        assertNull(Regex("z+").find("abc"))
    }

    @Test
    fun splitKeepsEmptyPiecesAndStopsAtTheLimit() {
        assertEquals(listOf("a", "", "b", "c"), Regex(",").split("a,,b,c", 0))
        assertEquals(listOf("a", "B,c"), Regex("X", 0).split("axB,c", 2))
    }
}
