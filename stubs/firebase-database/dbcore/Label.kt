// Stand-in for the Firebase Realtime Database's internal event-registration pieces: Label is the
// query spec a cancel event names, TriggerRequest the registration it is raised for.
package dbcore

class Label(private val text: String) {
    override fun toString(): String = text
}

interface TriggerRequest
