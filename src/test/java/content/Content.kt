/*
 * Lets a test start the local content server and then wait, while driving Robolectric's main
 * looper, for results the app loads from it.
 */
package content

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test side of the content stand-in: starts it and waits for what the app loads from it. */
object Content {
    /** Starts the server over stubs/data once per test JVM; content.url points at it. */
    fun start(): String = ContentServer.serve("stubs/data")

    /** Runs the main looper, its clock moving on with the wait, until [value] gives non-null (10 s at most). */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        // fail always throws, so the AssertionError after it only satisfies the non-null return
        // type.
        fail("nothing arrived from the content server")
        throw AssertionError()
    }
}
