/*
 * Prepends prefix to the number: format(42, "id=") gives "id=42".
 */
package util

/** Log text: a prefix and a number. */
object LogText {
    @JvmStatic
    fun format(value: Long, prefix: String): String = prefix + value
}
