/*
 * A single app-wide slot that stays null until a caller assigns a built client.
 */
package api

import retrofit2.Retrofit

/** The ad tracker's Retrofit, built on first use. */
object ApiClient {
    var retrofit: Retrofit? = null
}
