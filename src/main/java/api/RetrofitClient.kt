/*
 * A single app-wide slot that stays null until a caller assigns a built client.
 */
package api

import retrofit2.Retrofit

/** The ad config's Retrofit, built on first use. */
object RetrofitClient {
    var retrofit: Retrofit? = null
}
