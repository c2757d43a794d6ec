/*
 * Loads the storage references for a category through the repository and exposes them as LiveData
 * that emits loading first, then success or error. The LiveData is kept for the current category,
 * so repeated calls with the same name return the same instance without starting a new load.
 */
package app.viewmodel

import app.ads2.Resource
import app.inhouse.InHouseAdHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.Dispatchers

class CategoryViewModel(private val repository: InHouseAdHelper) : ViewModel() {
	private var categoryLiveData: LiveData<Resource<List<StorageReference>>>? = null
	private var currentCategory: String = ""
	 fun loadCategories(catName: String): MutableLiveData<Resource<List<StorageReference>>> {
	  System.out.println(" cateName $catName")
				if (catName != currentCategory) {
					// The category is recorded with its LiveData, so the next call with another
					// category builds that one's LiveData.
					currentCategory = catName
					// The liveData builder runs this block on Dispatchers.Default once the
					// LiveData has an active observer.
					categoryLiveData = liveData(Dispatchers.Default) {
						this.emit(Resource.loading(data = null))
						try {
							val data = repository.loadAdSuspend(catName)
							this.emit(Resource.success(data = data))
						} catch (exception: Exception) {
							// A null exception message falls back to a fixed text.
							this.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
						}
					}
				}
			return categoryLiveData as MutableLiveData<Resource<List<StorageReference>>>
}
}
