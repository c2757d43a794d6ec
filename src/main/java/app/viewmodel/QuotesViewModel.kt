/*
 * Lists the entries under the path's quote folder in Firebase Storage and publishes them as
 * LiveData, reusing it while the path stays the same.
 */
package app.viewmodel

import com.google.firebase.storage.FirebaseStorage
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bitmap.SuccessListener

class QuotesViewModel : ViewModel() {
	private var pathListData: MutableLiveData<List<String>>? = null
	private var currentPath: String = ""
	 fun loadQuotes(path: String): MutableLiveData<List<String>> {
	 if (currentPath != path) {
		 // A fresh LiveData for each new path keeps observers of the old path from receiving this
		 // listing.
		 pathListData = MutableLiveData()
		 currentPath = path
		 val fullPath = "$path/quote"
		val reference = FirebaseStorage.getInstance().reference.child(fullPath)
		 reference.listAll().addOnSuccessListener(SuccessListener(ListSuccessCallback(pathListData!!, 1), 5))
             .addOnFailureListener(EmptyListFailureListener(pathListData!!, 0))
		}
		return pathListData!!
	}
}
