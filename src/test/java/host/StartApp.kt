/*
 * Runs as a JUnit test only to host the app. start follows the chain of intents from the
 * launcher's, building each activity in turn. For each one, report prints its class, each
 * NavHostFragment's destination and fragment and the shown texts, then saves a PNG of its window
 * under target/start.
 */
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import content.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's start as Android does it, with Robolectric as the host: starts the content stand-in,
 * launches the manifest's launcher activity, runs the main looper while the app waits, follows each activity it starts,
 * and prints what shows. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("content stand-in: " + ContentServer.serve("stubs/data"))
        val context = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage resolves the launcher activity from the app's manifest; if it
        // gives null, the loop never runs.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var step = 0
        // At most five activities are followed, so an app that keeps starting activities cannot
        // keep this running forever.
        while (intent != null && step < 5) {
            // An intent with no component names no class to build here, such as a share, so it is
            // printed and the walk stops.
            if (intent.component == null) {
                println("== sent: $intent")
                break
            }
            step++
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // 8 s of main-looper time covers delays such as the splash's 7 s before the screen is
            // reported and its next start is read.
            shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS)
            report(step, activity)
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun report(step: Int, activity: Activity) {
        println("== screen $step: ${activity.javaClass.name}" + if (activity.isFinishing) " (finished)" else "")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<NavHostFragment>()
            ?.forEach { host ->
                val destination = host.navController.currentDestination
                println("   destination: ${destination?.label} -> " +
                        host.childFragmentManager.primaryNavigationFragment?.javaClass?.name)
            }
        val texts = ArrayList<String>()
        collectTexts(activity.window.decorView, texts)
        println("   visible texts: " + texts.joinToString(" | "))
        try {
            val root = activity.window.decorView
            // coerceAtLeast(1) is needed because createBitmap throws on a zero width or height,
            // which a window not yet laid out has.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start/screen-$step.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot: ${file.path}")
        } catch (e: Throwable) {
            println("   screenshot: not available (${e.message})")
        }
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
