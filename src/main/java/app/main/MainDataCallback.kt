/*
 * Retrofit callback for the home data request: a response's body is posted to MainViewModel's
 * LiveData, where observers such as UiUpdateHandler read it.
 */
package app.main

import app.viewmodel.MainViewModel
import com.talvinex.shyari.model.MainModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the home data to MainViewModel. A failed call is only printed.
 */
class MainDataCallback(private val viewModel: MainViewModel) : Callback<MainModel> {
    override fun onResponse(call: Call<MainModel>, response: Response<MainModel>) {
        // body() is null for an unsuccessful HTTP status, so observers then receive null;
        // postValue works from any thread.
        viewModel.getMainData().postValue(response.body())
    }

    override fun onFailure(call: Call<MainModel>, t: Throwable) {
        t.printStackTrace()
    }
}
