package app.holder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.draw.DrawHelper
import functions.InitializerBlock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryBuilderTest {
    class Greeting(val text: String) : ViewModel()

    @Test
    fun theBuiltFactoryMakesTheViewModelFromItsInitializer() {
        // as ServiceFactory builds it: DrawHelper(25).apply { addInitializer(..) }.build()
        val factory = DrawHelper(25).apply {
            addInitializer(Greeting::class, InitializerBlock { Greeting("made by the initializer") })
        }.build()

        val model = ViewModelProvider(ViewModelStore(), factory)[Greeting::class.java]

        assertEquals("made by the initializer", model.text)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aClassAddedTwiceIsRefused() {
        DrawHelper(25).apply {
            addInitializer(Greeting::class, InitializerBlock { Greeting("first") })
            addInitializer(Greeting::class, InitializerBlock { Greeting("second") })
        }
    }
}
