/*
 * Property delegate that keeps a value and lets subclasses veto a write in beforeChange and react
 * to it in afterChange.
 */
package app.util.observe

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
    private var value = initialValue

    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true

    abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        // There is no equality check, so writing the same value still runs afterChange; a false
        // from beforeChange keeps the old value and skips afterChange.
        if (beforeChange(property, oldValue, value)) {
            this.value = value
            afterChange(property, oldValue, value)
        }
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
