/*
 * Builds the content server's ApiInterface from a base URL that a system property can override.
 */
package app.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The content server's Retrofit client. The base URL is the one setting for every content
 * address: the system property content.url, else https://storage.example/. Both are read on each
 * use, so a server started later is still the one reached.
 */
interface ApiClient {

    companion object {
        val BASE_URL: String
            get() = System.getProperty("content.url") ?: "https://storage.example/"

        /**
         * Every read builds a new Retrofit and a new service. Retrofit rejects a base URL that
         * does not end in a slash, so content.url must end with one.
         */
        val api: ApiInterface
            get() = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface::class.java)
    }
}
