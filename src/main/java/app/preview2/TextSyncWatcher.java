/*
 * Mirrors the editor's text into the preview: every text change is copied onto previewView and
 * into the shared style's text field, while the before and after callbacks do nothing.
 */
package app.preview2;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextSyncWatcher implements TextWatcher {
    public final EditorFragment fragment;

    public TextSyncWatcher(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.previewView.setText(s.toString());
        fragment.style.text = s.toString();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        //do nothing
    }
}
