/*
 * Adapts a LiveData of Resource wrappers to a plain callback that sees only the unwrapped data.
 */
package drarino

import androidx.lifecycle.Observer
import app.ads2.Resource
import app.ads2.Status

/**
 * Unwraps a loaded Resource and hands its data on; loading and error states are passed over.
 */
class CardLiveDataObserver<T>(val kind: Int, private val onData: (T) -> Unit) : Observer<Resource<T>> {
    /**
     * Lets an existing Observer of T receive only the successful, non-null data.
     */
    constructor(kind: Int, handler: Observer<in T>) : this(kind, handler::onChanged)

    override fun onChanged(value: Resource<T>) {
        val data = value.data
        if (value.status == Status.SUCCESS && data != null) onData(data)
    }
}
