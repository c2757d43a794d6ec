/*
 * Holds a shared, nullable Volley RequestQueue that starts out null.
 */
package network

import com.android.volley.RequestQueue

/** The app's one Volley queue, created on first use. */
object RequestQueueHolder {
    var requestQueue: RequestQueue? = null
}
