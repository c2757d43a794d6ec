/*
 * Posts to the ad server and returns the raw response as a String. fetchConfig takes a full
 * address per call; sendTrack posts to track under the base URL.
 */
package api

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The ad server: the ad config for this app and the in-house click track.
 */
interface AdConfigService {
    @POST
    fun fetchConfig(@Url url: String, @Body body: RequestBody): Call<String>

    @POST("track")
    fun sendTrack(@Body body: RequestBody): Call<String>
}
