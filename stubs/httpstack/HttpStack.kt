/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: an HTTP stack's request, response and body stream.
 */
package httpstack

import http.HeaderEntry
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

class HttpRequest(val url: String, val timeoutPolicy: TimeoutPolicy) {
    class TimeoutPolicy(val timeoutMs: Int)
}

class HttpResponse(val statusCode: Int, val headers: List<HeaderEntry>, val contentLength: Int, val content: InputStream?)

/** The body of an open connection (its error stream for an error status); closing it disconnects. */
class ConnectionInputStream(private val connection: HttpURLConnection, kind: Int) :
    FilterInputStream(try { connection.inputStream } catch (e: IOException) { connection.errorStream }) {
    override fun close() {
        super.close()
        connection.disconnect()
    }
}
