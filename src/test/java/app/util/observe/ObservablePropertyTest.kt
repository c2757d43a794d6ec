/*
 * Checks ObservablePropertyTest's delegate built on app.util.observe.ObservableProperty.
 * beforeChange rejects negative values and afterChange logs only accepted changes. From 1, setting
 * 5, -1 and 2 leaves 2 and logs two changes.
 */
package app.util.observe

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.KProperty

class ObservablePropertyTest {
    private val changes = mutableListOf<String>()

    private var size: Int by object : ObservableProperty<Int>(1) {
        // Returning false keeps the old value and skips afterChange, which is why -1 never appears
        // in changes.
        override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int) = newValue >= 0

        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            changes += "${property.name}: $oldValue -> $newValue"
        }
    }

    @Test
    fun vetoedValuesAreDroppedAndAcceptedOnesReported() {
        size = 5
        size = -1
        size = 2

        assertEquals(2, size)
        assertEquals(listOf("size: 1 -> 5", "size: 5 -> 2"), changes)
    }
}
