package app.family.layer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sm.family.pelratec.fragments.PreviewFragment

suspend fun observeViewLifecycle(fragment: PreviewFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
        // Runs collectWelcomeFlow, which enables save before the callback.
        collectWelcomeFlow(fragment)
    }
}
