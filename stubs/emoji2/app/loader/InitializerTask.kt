// Stand-in for emoji2's background font-load task, started by the loader merged into
// app.share2.ImageSharer. The emoji font is not loaded here: nothing in the app reads it.
package app.loader

import app.component.ComponentFactory
import java.util.concurrent.Executor

class InitializerTask(val loader: Any, val callback: ComponentFactory, val executor: Executor, val kind: Int) : Runnable {
    override fun run() {}
}
