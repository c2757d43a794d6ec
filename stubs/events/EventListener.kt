/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a download task's event listener.
 */
package events

interface EventListener {
    fun onTaskError(message: EventSource, contents: Throwable?)
    fun onProgress(session: Long)
    fun onCancelled(message: EventSource)
    fun onStop(status: EventSource)
    fun onMetadata(payload: EventSource?, metadata: EventMetadata)
    fun onDone()
}

interface EventSource

class EventMetadata
