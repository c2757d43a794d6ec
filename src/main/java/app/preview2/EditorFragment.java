/*
 * Builds the text dialog: onCreateView binds the views, fills pageSlots with the texture swatches,
 * and wires the edit field, texture carousel, background checkbox and six style seek bars to
 * listeners, each given this fragment. Those listeners can reach the public style, pageSlots and
 * view fields. refresh reads only style and redraws the whole preview from it, so after any change
 * the preview shows the full current state rather than one attribute.
 */
package app.preview2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.internal.mlkit_vision_mediapipe.DisplayUnits;
import com.talvinex.shyari.R;
import com.velroTra.textEditor.util.PolishCarouselPicker;
import com.velroTra.textEditor.util.PolishEditText;

import java.util.ArrayList;
import java.util.List;

import model.PageSlot;
import model.PreviewStyle;

/**
 * The text dialog of the frame preview's text frames: what is typed shows in the preview, styled
 * by the texture carousel, the background toggle and the style bars. Back in the text field
 * closes it.
 */
public class EditorFragment extends DialogFragment {
    /** The textures of the carousel, as 1x1 colours the shader tiles. */
    private static final int[] TEXTURES = {
            0xFFC62828, 0xFFFFD54F, 0xFF1565C0, 0xFF2E7D32, 0xFF6A1B9A
    };

    /**
     * The one style object shared by refresh and the listeners; as a fragment field it outlives a
     * view created again on the same instance.
     */
    public final PreviewStyle style = new PreviewStyle();
    /**
     * Carousel pages; a non-zero slot kind tells instantiateItem that content is a Bitmap.
     */
    public final List<PageSlot> pageSlots = new ArrayList<>();
    /**
     * These view references are set in onCreateView; refresh reads previewView and the context, so
     * it must not run before the view exists.
     */
    public TextView previewView;
    public View overlayView;
    public TextView overlayLabel;
    public CheckBox checkBox;
    public TextView alphaLabel;
    public TextView paddingXLabel;
    public TextView paddingYLabel;
    public TextView bgAlphaLabel;
    public TextView textSizeLabel;
    public TextView cornerRadiusLabel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to the dialog
        // itself.
        View root = inflater.inflate(R.layout.dialog_text_editor, container, false);
        previewView = root.findViewById(R.id.previewText);
        overlayView = root.findViewById(R.id.overlayView);
        overlayLabel = root.findViewById(R.id.overlayLabel);
        checkBox = root.findViewById(R.id.checkBox);
        alphaLabel = root.findViewById(R.id.alphaLabel);
        paddingXLabel = root.findViewById(R.id.paddingXLabel);
        paddingYLabel = root.findViewById(R.id.paddingYLabel);
        bgAlphaLabel = root.findViewById(R.id.bgAlphaLabel);
        textSizeLabel = root.findViewById(R.id.textSizeLabel);
        cornerRadiusLabel = root.findViewById(R.id.cornerRadiusLabel);

        PolishEditText editText = root.findViewById(R.id.editText);
        // The edit field gets this fragment, and TextSyncWatcher also receives it so typed text
        // can reach style and the preview.
        editText.setTextFragment(this);
        editText.addTextChangedListener(new TextSyncWatcher(this));

        // Cleared first because onCreateView can run again on the same instance; without it the
        // carousel would list each texture twice.
        pageSlots.clear();
        for (int color : TEXTURES) {
            // Example: 0xFFC62828 becomes a 1x1 ARGB_8888 bitmap holding that one pixel, in a slot
            // of kind 1.
            pageSlots.add(new PageSlot(1, Bitmap.createBitmap(new int[]{color}, 1, 1, Bitmap.Config.ARGB_8888)));
        }
        PolishCarouselPicker carousel = root.findViewById(R.id.carousel);
        // TextureAdapter reads pageSlots, so the list is filled before setAdapter.
        carousel.setAdapter(new TextureAdapter());
        carousel.addOnPageChangeListener(new PagePreviewListener(this));

        // The StyleSeekBarListener indexes 0 to 5 follow the bars in order: alpha, horizontal
        // padding, vertical padding, background alpha, text size and corner radius.
        checkBox.setOnCheckedChangeListener(new ToggleCheckListener(this));
        ((SeekBar) root.findViewById(R.id.alphaBar)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 0));
        ((SeekBar) root.findViewById(R.id.paddingXBar)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 1));
        ((SeekBar) root.findViewById(R.id.paddingYBar)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 2));
        ((SeekBar) root.findViewById(R.id.bgAlphaBar)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 3));
        ((SeekBar) root.findViewById(R.id.textSizeBar)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 4));
        ((SeekBar) root.findViewById(R.id.cornerRadiusBar)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 5));
        // Draws the starting style once every view exists, so the preview matches style before any
        // input.
        refresh();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown embedded rather than as a dialog; then no
        // window is sized.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Full width and content height; set in onStart, when the dialog's window exists,
            // overriding the default dialog width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Puts the whole style on the preview: text, size, colour, texture, padding and background. */
    public void refresh() {
        previewView.setText(style.text);
        // setTextSize with one argument takes the value in sp.
        previewView.setTextSize(style.textSize);
        // Only red, green and blue come from textColor; alpha comes from textAlpha. Example:
        // textColor 0xFF112233 with textAlpha 128 gives 0x80112233.
        previewView.setTextColor(Color.argb(style.textAlpha,
                Color.red(style.textColor), Color.green(style.textColor), Color.blue(style.textColor)));
        // A non-null shader paints the glyphs instead of the text colour; setting it on every
        // refresh means a null style.shader also clears an earlier texture.
        previewView.getPaint().setShader(style.shader);
        // setPadding takes pixels, so the padding values pass through DisplayUnits.dpToPx first;
        // the same value goes on both sides of each axis.
        int padX = DisplayUnits.dpToPx(requireContext(), style.paddingX);
        int padY = DisplayUnits.dpToPx(requireContext(), style.paddingY);
        previewView.setPadding(padX, padY, padX, padY);
        if (style.bordered) {
            // A new drawable each time, so a changed colour, alpha or radius shows without reusing
            // an earlier background.
            GradientDrawable background = new GradientDrawable();
            // Same split as the text colour: red, green and blue from bgColor, alpha from bgAlpha.
            background.setColor(Color.argb(style.bgAlpha,
                    Color.red(style.bgColor), Color.green(style.bgColor), Color.blue(style.bgColor)));
            background.setCornerRadius(DisplayUnits.dpToPx(requireContext(), style.cornerRadius));
            previewView.setBackground(background);
        } else {
            // Resource 0 removes the background, so turning bordered off clears the drawable set
            // earlier.
            previewView.setBackgroundResource(0);
        }
    }

    /** The carousel's pages: one swatch of each texture. */
    private final class TextureAdapter extends PagerAdapter {
        /**
         * The count is read when the adapter is set or notified, so later changes to pageSlots
         * show only after notifyDataSetChanged.
         */
        @Override
        public int getCount() {
            return pageSlots.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the page view itself, since instantiateItem returns the
            // view it adds.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a FrameLayout with a 48dp square swatch centred in it; FIT_XY stretches
            // the 1x1 bitmap over the square, giving a solid block.
            FrameLayout page = new FrameLayout(container.getContext());
            ImageView swatch = new ImageView(container.getContext());
            swatch.setScaleType(ImageView.ScaleType.FIT_XY);
            PageSlot slot = pageSlots.get(position);
            // A slot of kind 0 leaves the swatch empty; any other kind casts content to Bitmap.
            if (slot.kind != 0) swatch.setImageBitmap((Bitmap) slot.content);
            int size = DisplayUnits.dpToPx(container.getContext(), 48);
            page.addView(swatch, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            // A PagerAdapter must add its page to the container itself; destroyItem removes the
            // same view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
