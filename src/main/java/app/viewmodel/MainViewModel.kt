/*
 * Starts the main data request only on the first call and returns the same LiveData on every later
 * call; the request's callback receives this view model.
 */
package app.viewmodel

import app.api.ApiClient
import app.main.MainDataCallback
import com.talvinex.shyari.model.MainModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
	private var mainData: MutableLiveData<MainModel?>? = null
	fun getMainData(): MutableLiveData<MainModel?> {
	if (mainData == null) {
		mainData = MutableLiveData()
		 try {
		ApiClient.api.getMainData().enqueue(MainDataCallback( this))
		} catch (e: Exception) {
				e.printStackTrace()
		}
		return mainData!!
	}
	else{
	return mainData!!
	          }
	}

}
