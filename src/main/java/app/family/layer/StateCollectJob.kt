package app.family.layer

import com.sm.family.pelratec.fragments.SeeAllFragment

class StateCollectJob {
    suspend fun invoke(fragment: SeeAllFragment) {
        // Each emitted frames list goes to the see-all grid; this suspends until cancelled.
        fragment.viewModel.frames.collect(ListCollector(fragment, 2))
    }
}
