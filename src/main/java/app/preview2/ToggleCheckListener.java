/*
 * Keeps the shared style's bordered flag in line with a checkbox. Unchecking clears the preview's
 * background and resets it to a wrap-content layout.
 */
package app.preview2;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EditorFragment fragment;


    public ToggleCheckListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            fragment.style.bordered = false;
            fragment.previewView.setBackgroundResource(0);
            fragment.previewView.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (fragment.checkBox.isPressed() || fragment.style.bordered) {
            fragment.style.bordered = true;
            fragment.refresh();
        } else {
            fragment.checkBox.setChecked(false);
            fragment.style.bordered = false;
            fragment.refresh();
        }
    }
}
