/*
 * When a task fails, sets the given LiveData to a new empty list, so observers still receive a
 * result; both mode branches do the same.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener

class EmptyListFailureListener<T>(private val liveData: MutableLiveData<List<T>>, private val mode: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        when (mode) {
            0 -> liveData.setValue(ArrayList<T>())
            else -> liveData.setValue(ArrayList<T>())
        }
    }
}
