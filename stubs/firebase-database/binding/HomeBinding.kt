// Stand-in for the Firebase Realtime Database's LogWrapper: debug lines go to logcat.
package binding

import android.util.Log

class HomeBinding(private val component: String) {
    fun debug(message: String, error: Throwable?, vararg args: Any?) {
        // The args are ignored and every call logs, unlike LogWrapper, which formats the args in
        // and logs only when debug logging is on.
        Log.d("RepoOperation", "$component: $message", error)
    }
}
