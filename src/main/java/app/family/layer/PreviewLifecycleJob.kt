package app.family.layer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sm.family.pelratec.fragments.PreviewFragment

class PreviewLifecycleJob {
    suspend fun collect(fragment: PreviewFragment) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each emitted template list is kept in templeteCatList, from which the adjust and
            // filter results refresh the strip; collection runs until the block is cancelled.
            fragment.welComeViewModel.templates.collect { list ->
                fragment.alFrameTempleteViewModel.templeteCatList.value = list
            }
        }
    }
}
