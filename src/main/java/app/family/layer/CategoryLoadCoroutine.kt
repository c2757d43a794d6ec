/*
 * Asks the fragment's view model to load templates for its category position and path, and does
 * nothing while catPositon is null.
 */
package app.family.layer

import com.sm.family.pelratec.fragments.PreviewFragment

suspend fun loadCategoryPreview(fragment: PreviewFragment) {
    fragment.catPositon?.let {
        fragment.welComeViewModel.loadTemplates(
            it, fragment.path
        )
    }
}
