package app.ads2

import android.net.Uri
import app.navigation.ScreenNavigator
import app.storage.StorageRefHolder

class ResultHandler(private val interfaceRef: Any, private val postion: Int, private val reqCode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // reqCode 0 requires a ScreenNavigator. Any other code requires a StorageRefHolder and a
        // Uri argument, or the cast throws.
        when (reqCode) {
            0 -> (interfaceRef as ScreenNavigator).navigate(postion, null)
            else -> (interfaceRef as StorageRefHolder).callback.invoke(postion, p1 as Uri)
        }
    }
}
