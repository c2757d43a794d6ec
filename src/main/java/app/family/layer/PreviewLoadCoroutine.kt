/*
 * Asks the view model to load templates for the fragment's category position and path; nothing is
 * loaded while catPositon is null.
 */
package app.family.layer

import com.sm.family.pelratec.fragments.PreviewFragment

suspend fun loadPreviewCategory(fragment: PreviewFragment) {
    fragment.catPositon?.let {
        fragment.welComeViewModel.loadTemplates(
            it, fragment.path
        )
    }
}
