// Stand-in for the Firebase Realtime Database's Utilities.hardAssert.
package util

object Checks {
    @JvmStatic
    fun hardAssert(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}
