/*
 * Holds shared empty arrays and binary searches over the first size elements of an ascending int
 * or long array. A hit returns its index; a miss returns the bitwise inverse of the insertion
 * point.
 */
package util.sorted

object SortedArrays {

    @JvmField
    val EMPTY_INTS: IntArray = IntArray(0)
    @JvmField
    val EMPTY_LONGS: LongArray = LongArray(0)
    @JvmField
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
        var left = 0
        var right = size - 1
        while (left <= right) {
            // The unsigned shift halves the sum correctly even when left + right overflows Int.
            val mid = (left + right) ushr 1
            val cmp = array[mid].compareTo(key)
            if (cmp < 0) {
                left = mid + 1
            } else if (cmp <= 0) {
                return mid
            } else {
                right = mid - 1
            }
        }
        // Searching 5 in [1, 3, 7]: mid 1 (3 < 5) sets left to 2, mid 2 (7 > 5) sets right to 1,
        // so the result is 2.inv() = -3.
        return left.inv()
    }

    @JvmStatic
    fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
        var left = 0
        var right = size - 1
        while (left <= right) {
            val mid = (left + right) ushr 1
            val cmp = array[mid].compareTo(key)
            if (cmp < 0) {
                left = mid + 1
            } else if (cmp <= 0) {
                return mid
            } else {
                right = mid - 1
            }
        }
        // With size 0 the loop never runs and the result is 0.inv() = -1.
        return left.inv()
    }
}
