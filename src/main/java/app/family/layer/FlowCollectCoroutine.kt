package app.family.layer

import com.sm.family.pelratec.fragments.PreviewFragment

suspend fun collectWelcomeFlow(fragment: PreviewFragment) {
    fragment.welComeViewModel.f.collect {
        // Each emission re-enables save before the callback runs.
        fragment.floatingActionButtonSave.isClickable = true
        fragment.jsonCallback?.onResult(it)
    }
}
