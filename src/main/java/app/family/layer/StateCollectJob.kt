package app.family.layer

import com.sm.family.pelratec.fragments.SeeAllFragment

class StateCollectJob {
    suspend fun invoke(fragment: SeeAllFragment) {
        // Every emitted frames value is discarded; this suspends until cancelled.
        fragment.viewModel.frames.collect { }
    }
}
