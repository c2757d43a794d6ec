/*
 * Retrofit service that fetches a frame category's list as AllWishesAwsRootDto from a URL given
 * per call.
 */
package app.layer

import com.sm.family.pelratec.command.AllWishesAwsRootDto
import retrofit2.http.GET
import retrofit2.http.Url

interface WishLayerApi {
    /** A family category's frames; "" reads the base URL itself. */
    @GET
    suspend fun getWishLayers(@Url wishTs: String): AllWishesAwsRootDto
}
