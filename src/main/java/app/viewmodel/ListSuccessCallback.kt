package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.firebase.storage.ListResult

/**
 * Puts the names of a Storage listing's files into the LiveData: for the quotes folder each
 * file's name is a quote.
 */
class ListSuccessCallback(private val liveData: MutableLiveData<List<String>>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        liveData.value = (result as ListResult).items.map { it.name }
    }
}
