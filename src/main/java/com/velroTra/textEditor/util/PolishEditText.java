/*
 * An edit text that, when the back key reaches it before the soft keyboard handles it, hides the
 * keyboard and dismisses its EditorFragment. setTextFragment must be called before back is
 * pressed, or the dismiss call has no fragment.
 */
package com.velroTra.textEditor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.preview2.EditorFragment;

public class PolishEditText extends AppCompatEditText {

    public EditorFragment textFragment;

    public PolishEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(this.getWindowToken(), 0);
            textFragment.dismiss();
        }
        // Returning false leaves the key event to continue through normal dispatch after the
        // keyboard is hidden.
        return false;
    }

    public void setTextFragment(EditorFragment editorFragment) {
        textFragment = editorFragment;
    }
}
