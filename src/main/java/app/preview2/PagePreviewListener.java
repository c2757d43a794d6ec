/*
 * Reacts to a ViewPager scroll by turning the page nearest the current scroll offset into a
 * mirrored bitmap shader on the preview text. The shader goes onto the preview view's paint and
 * into the fragment's shared PreviewStyle, along with the chosen slot index. Page selection and
 * scroll-state changes are ignored.
 */
package app.preview2;

import androidx.viewpager.widget.ViewPager;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import model.PageSlot;
import model.PreviewStyle;

public final class PagePreviewListener implements ViewPager.OnPageChangeListener {
    public final EditorFragment fragment;

    public PagePreviewListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
        // Runs only while the pager sits between pages. An offset of exactly 0 leaves the shader
        // and overlay unchanged.
        if (v > 0) {
            // The overlay and its label are shown on the first partial scroll, and only if the
            // overlay was INVISIBLE, so a GONE overlay stays hidden.
            if (fragment.overlayView.getVisibility() == View.INVISIBLE) {
                fragment.overlayView.setVisibility(View.VISIBLE);
                fragment.overlayLabel.setVisibility(View.VISIBLE);
            }
            // Rounding picks the nearer page. For example, i=2 and v=0.6 give 2.6 and slot 3,
            // while v=0.4 gives slot 2.
            float position = i + v;
            PageSlot slot = fragment.pageSlots.get(Math.round(position));
            Bitmap bitmap;
            switch (slot.kind) {
                case 0:
                    bitmap = null;
                    break;
                default:
                    bitmap = (Bitmap) slot.content;
                    break;
            }
            // A slot without a texture takes the texture off the text.
            BitmapShader shader = bitmap == null ? null : new BitmapShader(bitmap,
                    Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            fragment.previewView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            fragment.previewView.getPaint().setShader(shader);
            PreviewStyle style = fragment.style;
            style.shader = shader;
            style.shaderPosition = Math.round(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
