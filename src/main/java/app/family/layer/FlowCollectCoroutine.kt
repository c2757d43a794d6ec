package app.family.layer

import com.sm.family.pelratec.fragments.PreviewFragment

suspend fun collectWelcomeFlow(fragment: PreviewFragment) {
    fragment.welComeViewModel.templates.collect { list ->
        // Each emitted template list fills the template strip around the current photo.
        fragment.bgRemovedBitmap?.let { fragment.alPreviewTemplet.updateItems(list, it) }
    }
}
