/*
 * A Retrofit callback for the family categories request: onResponse posts the body to
 * owner.initResult.
 */
package layerviews

import app.api.ViewModelOwner
import com.sm.family.pelratec.familyCat.FamilyCatMainModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the family categories to ViewModelOwner. A failed call is only printed.
 */
class FamilyCategoriesCallback(private val owner: ViewModelOwner) : Callback<FamilyCatMainModel> {
    override fun onResponse(call: Call<FamilyCatMainModel>, response: Response<FamilyCatMainModel>) {
        // postValue works from any thread. For an unsuccessful HTTP response body() is null, and
        // that null is posted too.
        owner.initResult.postValue(response.body())
    }

    override fun onFailure(call: Call<FamilyCatMainModel>, t: Throwable) {
        t.printStackTrace()
    }
}
