package app.family.layer

import com.sm.family.pelratec.fragments.PreviewFragment

suspend fun collectWelcomeFlowAlternate(fragment: PreviewFragment) {
    fragment.welComeViewModel.f.collect {
        // Here the callback runs before save is re-enabled.
        fragment.jsonCallback?.onResult(it)
        fragment.floatingActionButtonSave.isClickable = true
    }
}
