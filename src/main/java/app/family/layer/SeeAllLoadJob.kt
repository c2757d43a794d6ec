/*
 * Loads the see-all items for the selected category and path, then hides the progress bar; when no
 * category is selected it does nothing.
 */
package app.family.layer

import android.view.View
import com.sm.family.pelratec.fragments.SeeAllFragment

class SeeAllLoadJob {
    suspend fun invoke(fragment: SeeAllFragment) {
        val catPosition = fragment.selectedCatPosition
        if (catPosition != null) {
            fragment.viewModel.loadSeeAllItems(catPosition, fragment.path)
            fragment.binding.progressBar.visibility = View.GONE
        }
    }
}
