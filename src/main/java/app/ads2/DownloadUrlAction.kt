/*
 * Ties a list position to an asynchronous download-address answer, so the holder's callback knows
 * which row the Uri belongs to.
 */
package app.ads2

import android.net.Uri
import app.storage.StorageRefHolder

/** kind 1: a file's download address arrived; the list's handler gets it with the position. */
class DownloadUrlAction(private val adapter: StorageRefHolder, private val position: Int, private val kind: Int) : (Uri) -> Unit {
    override fun invoke(uri: Uri) = adapter.callback(position, uri)
}
