package app.family.layer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sm.family.pelratec.fragments.PreviewFragment

class PreviewLifecycleJob {
    suspend fun collect(fragment: PreviewFragment) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
            // Each emitted message overwrites fragment.message; collection runs until the block is
            // cancelled.
            fragment.viewModel.message.collect { message ->
                fragment.message = message
            }
        }
    }
}
