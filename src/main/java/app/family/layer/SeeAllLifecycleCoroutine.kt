/*
 * Runs StateCollectJob each time the fragment's view reaches STARTED and cancels it when the view
 * drops below.
 */
package app.family.layer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sm.family.pelratec.fragments.SeeAllFragment

 public suspend fun SeeAllLifecycleCoroutine(fragment: SeeAllFragment
) :Unit = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

    StateCollectJob().invoke(fragment)

}
