// Stand-in for emoji2's named background-thread factory, used by the loader merged into
// app.share2.ImageSharer.
package app.loader

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val name: String, private val priority: Int) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, name).also { if (priority != 0) it.priority = priority }
}
