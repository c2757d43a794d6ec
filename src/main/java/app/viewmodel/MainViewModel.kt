package app.viewmodel

import android.support.v4.media.session.b_2
import app.main.LayerBinding
import app.model.MainModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
	private var mainData: MutableLiveData<MainModel?>? = null
	/**
	 * Only the first call creates the LiveData and starts the load; later calls get that same
	 * instance.
	 */
	fun getMainData(): MutableLiveData<MainModel?> {
	if (mainData == null) {
		mainData = MutableLiveData()
		 // A failure here is only printed; the LiveData stays without a value.
		 try {
		b_2.k().a().a(LayerBinding( this))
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
