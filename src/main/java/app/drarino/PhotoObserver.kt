/*
 * Forwards each LiveData change, null included, unchanged to UiUpdateHandler.onChanged.
 */
package app.drarino

import androidx.lifecycle.Observer
import app.util.UiUpdateHandler

/** Hands each new value to the screen's update handler. */
class PhotoObserver(private val handler: UiUpdateHandler) : Observer<Any?> {
    override fun onChanged(value: Any?) = handler.onChanged(value)
}
