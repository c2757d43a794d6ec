package app.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The content server's Retrofit client. The base URL is the one setting for every content
 * address: the system property content.url, else https://storage.example/.
 */
interface ApiClient {

    companion object {
        val BASE_URL: String = System.getProperty("content.url") ?: "https://storage.example/"

        /** Built on first use. */
        val api: ApiInterface by lazy {
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface::class.java)
        }
    }
}
