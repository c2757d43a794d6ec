/*
 * Checks that MainHandlerFactory.mainHandler, used as a coroutine context, runs launched work on
 * the main looper. The launched block records Looper.myLooper.
 */
package app.frames

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainHandlerFactoryTest {
    @Test
    fun theMainDispatcherRunsItsWorkOnTheMainLooper() {
        var ranOn: Looper? = null
        CoroutineScope(MainHandlerFactory.mainHandler!!).launch { ranOn = Looper.myLooper() }
        // Robolectric's main looper is paused, so the launched block only runs when idled;
        // otherwise ranOn would still be null.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper(), ranOn)
    }
}
