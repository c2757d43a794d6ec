package app.holder

import ads.container.TaskRunner
import android.os.Handler

/**
 * Started on its own thread by the image picker after a pick (kind 13): it posts the picker's
 * scroll to the newest thumbnail, TaskRunner kind 22, to the handler's thread.
 */
class HolderTask(val kind: Int, val target: Any, val handler: Handler) : Runnable {
    override fun run() {
        handler.post(TaskRunner(target, 22))
    }
}
