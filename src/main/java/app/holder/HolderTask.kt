/*
 * Waits 100 ms off the main thread, then posts TaskRunner with kind 22 to the handler.
 */
package app.holder

import android.os.Handler
import ads.container.TaskRunner
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity

/**
 * kind 13, run on its own thread: once the new thumbnail is laid out, the picker's strip scrolls
 * to its end on the handler's thread.
 */
class HolderTask(private val kind: Int, private val activity: ImagePickerActivity, private val handler: Handler) : Runnable {
    override fun run() {
        try {
            // The pause gives the new thumbnail time to be laid out before the strip scrolls; an
            // interrupt cancels the post.
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            return
        }
        handler.post(TaskRunner(activity, 22))
    }
}
