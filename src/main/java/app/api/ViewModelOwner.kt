/*
 * Keeps the family categories in LiveData that the activity's family screens observe.
 * updateFamilyCat starts work in viewModelScope, which is cancelled when the ViewModel is cleared.
 * categories is a read-only view of initResult.
 */
package app.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sm.family.pelratec.familyCat.FamilyCatMainModel
import kotlinx.coroutines.launch

/**
 * Holds the family categories; shared by the family screens of one activity.
 */
class ViewModelOwner : ViewModel() {
    val initResult = MutableLiveData<FamilyCatMainModel>()
    val categories: LiveData<FamilyCatMainModel> get() = initResult

    fun updateFamilyCat() {
        viewModelScope.launch { initCoroutine() }
    }
}
