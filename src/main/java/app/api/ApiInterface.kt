/*
 * Declares the content server's GET endpoints. Each path resolves against ApiClient.BASE_URL and
 * Gson parses the body into its model. Callers execute or enqueue the returned Call.
 */
package app.api

import com.sm.family.pelratec.familyCat.FamilyCatMainModel
import com.sm.smadlib.model.InHouse
import com.talvinex.shyari.model.MainModel
import retrofit2.Call
import retrofit2.http.GET

interface ApiInterface {
    /** The home screen's data. */
    @GET("home.json")
    fun getMainData(): Call<MainModel>

    /** The family frame categories. */
    @GET("family/categories.json")
    fun getFamilyCategories(): Call<FamilyCatMainModel>

    /** The in-house cross-promotion list. */
    @GET("inhouse.json")
    fun initInHouseAd(): Call<InHouse>
}
