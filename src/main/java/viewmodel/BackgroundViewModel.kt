/*
 * Lists one Firebase Storage folder and publishes the full paths of its files as LiveData;
 * subfolders, returned as prefixes, are left out.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.storage.FirebaseStorage

/**
 * The file paths in one Storage folder.
 */
class BackgroundViewModel : ViewModel() {
    private val data = MutableLiveData<List<String>>()

    fun fetchAllData(path: String) {
        // Only success updates data, replacing the whole previous list; a failed listing leaves
        // the last value in place.
        FirebaseStorage.getInstance().reference.child(path).listAll()
            .addOnSuccessListener { result -> data.value = result.items.map { it.path } }
    }

    fun receiveData(): LiveData<List<String>> = data
}

typealias CardPhotoViewModel = BackgroundViewModel
