/*
 * Applies one seek bar's progress to a single property of the editor preview, chosen by the kind
 * fixed at construction: 0 text alpha, 1 horizontal padding, 2 vertical padding, 3 background
 * alpha, 4 text size, and any other value corner radius. Each change shows the raw progress in the
 * matching label, restyles previewView and records the value in the fragment's shared
 * PreviewStyle. The background cases rebuild the drawable from values stored in that style, so the
 * background alpha and corner radius bars each reuse the other's last recorded value.
 */
package app.preview2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import com.google.android.gms.internal.mlkit_vision_mediapipe.DisplayUnits;

public final class StyleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final EditorFragment fragment;

    public StyleSeekBarListener(EditorFragment fragment, int sbk) {
        kind = sbk;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (kind) {
            case 2:
                String verticalText = String.valueOf(i);
                fragment.paddingYLabel.setText(verticalText);
                // Top and bottom padding get the same value, passed through DisplayUnits.dpToPx,
                // while left and right padding are kept from the view.
                fragment.previewView.setPadding(
                        fragment.previewView.getPaddingLeft(),
                        DisplayUnits.dpToPx(fragment.requireContext(), i),
                        fragment.previewView.getPaddingRight(),
                        DisplayUnits.dpToPx(fragment.getContext(), i));
                fragment.style.paddingY = i;
                break;
            case 3:
                String bga = String.valueOf(i);
                fragment.bgAlphaLabel.setText(bga);
                // Progress is inverted into alpha, so progress 0 gives 255 (opaque) and progress
                // 55 gives 200. The value is stored before the drawable below reads it.
                fragment.style.bgAlpha = 255 - i;
                int rgbBckg = fragment.style.bgColor;
                int redBckg = android.graphics.Color.red(rgbBckg);
                int greenBckg = android.graphics.Color.green(rgbBckg);
                int blueBckg = android.graphics.Color.blue(rgbBckg);
                // A fresh GradientDrawable is built each time, reusing the stored bgColor RGB and
                // cornerRadius so that this change keeps the current corner setting.
                GradientDrawable bgc = new GradientDrawable();
                bgc.setColor(
                        android.graphics.Color.argb(
                                fragment.style.bgAlpha, redBckg, greenBckg, blueBckg));
                bgc.setCornerRadius(
                        DisplayUnits.dpToPx(
                                fragment.requireContext(), fragment.style.cornerRadius));
                fragment.previewView.setBackground(bgc);
                break;
            case 4:
                String txts = String.valueOf(i);
                fragment.textSizeLabel.setText(txts);
                // text size never goes below 15
                int size = i < 15 ? 15 : i;
                fragment.previewView.setTextSize(size);
                fragment.style.textSize = size;
                break;
            case 1:
                String horizontalText = String.valueOf(i);
                fragment.paddingXLabel.setText(horizontalText);
                fragment.previewView.setPadding(
                        DisplayUnits.dpToPx(fragment.requireContext(), i),
                        fragment.previewView.getPaddingTop(),
                        DisplayUnits.dpToPx(fragment.getContext(), i),
                        fragment.previewView.getPaddingBottom());
                fragment.style.paddingX = i;
                break;
            case 0:
                String txta = String.valueOf(i);
                fragment.alphaLabel.setText(txta);
                fragment.style.textAlpha = 255 - i;
                // Only the RGB channels of style.textColor are kept, and their alpha is replaced
                // by the inverted progress.
                fragment.previewView.setTextColor(android.graphics.Color.argb(fragment.style.textAlpha,
                        android.graphics.Color.red(fragment.style.textColor),
                        android.graphics.Color.green(fragment.style.textColor),
                        android.graphics.Color.blue(fragment.style.textColor)));
                break;
            default:
                String cnr = String.valueOf(i);
                fragment.cornerRadiusLabel.setText(cnr);
                fragment.style.cornerRadius = i;
                // Mirrors case 3, but takes the corner radius from the progress and the alpha from
                // the stored bgAlpha.
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(DisplayUnits.dpToPx(fragment.requireContext(), i));
                int rgb = fragment.style.bgColor;
                int a = fragment.style.bgAlpha;
                int red = android.graphics.Color.red(rgb);
                int green = android.graphics.Color.green(rgb);
                int blue = android.graphics.Color.blue(rgb);
                bg.setColor(android.graphics.Color.argb(a, red, green, blue));
                fragment.previewView.setBackground(bg);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
