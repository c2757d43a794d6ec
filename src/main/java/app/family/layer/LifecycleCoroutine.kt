/*
 * Collects the template flow only while the fragment's view is at least STARTED; repeatOnLifecycle
 * cancels collection below that state, restarts it on return, and suspends until the view is
 * destroyed.
 */
package app.family.layer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sm.family.pelratec.fragments.PreviewFragment

suspend fun observeViewLifecycle(fragment: PreviewFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Runs collectWelcomeFlow, which fills the template strip.
        collectWelcomeFlow(fragment)
    }
}
