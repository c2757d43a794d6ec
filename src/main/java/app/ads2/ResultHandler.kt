package app.ads2

import android.net.Uri
import app.navigation.ScreenNavigator
import app.storage.StorageRefHolder

class ResultHandler(private val target: Any, private val position: Int, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // kind 0 requires a ScreenNavigator. Any other kind requires a StorageRefHolder and a
        // Uri argument, or the cast throws.
        when (kind) {
            0 -> (target as ScreenNavigator).navigate(position, null)
            else -> (target as StorageRefHolder).callback.invoke(position, result as Uri)
        }
    }
}
