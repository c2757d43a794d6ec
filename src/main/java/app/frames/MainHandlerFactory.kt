package app.frames

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    /** Dispatcher on the main looper, or null when it cannot be created */
    val mainHandler: MainLooperDispatcher?

    init {
        mainHandler = runCatching { MainLooperDispatcher(MainHandlerFactory.createMainHandler(Looper.getMainLooper()), false) }.getOrNull()
    }

    fun createMainHandler(looper: Looper): Handler {
        // From API 28 (P), Handler.createAsync builds a handler whose messages are not held back by
        // sync barriers.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                // Older releases are asked through the (Looper, Callback, boolean) constructor,
                // with true for async messages.
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Without that constructor, an ordinary synchronous handler is used.
                Handler(looper)
            }
        }
    }
}
