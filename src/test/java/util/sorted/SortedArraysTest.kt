/*
 * binarySearchInt takes (length, key, array) and binarySearchLong takes (array, length, key). A
 * miss gives the inverted insertion point: 5 in 1, 3, 7 gives 2.inv(), and 99, beyond length 3,
 * gives 3.inv().
 */
package util.sorted

import org.junit.Assert.assertEquals
import org.junit.Test

class SortedArraysTest {
    @Test
    fun binarySearchFindsKeysOrTheirInsertionPoint() {
        val ints = intArrayOf(1, 3, 7, 99)
        assertEquals(2, SortedArrays.binarySearchInt(3, 7, ints))
        assertEquals(2.inv(), SortedArrays.binarySearchInt(3, 5, ints))
        assertEquals(3.inv(), SortedArrays.binarySearchInt(3, 99, ints))
        assertEquals(0, SortedArrays.binarySearchLong(longArrayOf(4L, 8L), 2, 4L))
        assertEquals(2.inv(), SortedArrays.binarySearchLong(longArrayOf(4L, 8L), 2, 9L))
    }
}
