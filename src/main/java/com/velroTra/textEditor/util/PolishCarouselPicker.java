/*
 * A ViewPager whose height becomes the tallest child's measured height and whose page margin is
 * set negative so neighbouring pages show beside the current one. The visibleItems attribute, 15
 * when not set in the layout, is passed through DisplayUnits.dpToPx and added to the negated
 * measured width to form the margin. Children are not clipped, so overlapping pages still draw.
 */
package com.velroTra.textEditor.util;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_mediapipe.DisplayUnits;
import com.talvinex.shyari.R;

public class PolishCarouselPicker extends ViewPager {

    public final Context context;

    /**
     * Single-entry array, so index 0 in getInt below refers to visibleItems.
     */
    public static final int[] ATTRS = new int[]{
            R.attr.visibleItems
    };

    public final int visibleItems;

    public PolishCarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Pages pulled into view by the negative margin lie outside this view's child bounds, and
        // clipping would hide them.
        setClipChildren(false);
        setFadingEdgeLength(0);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, 0, 0);
        visibleItems = a.getInt(0, 15);
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View v = getChildAt(i);
            // An unspecified height lets each child report its natural height rather than the
            // pager's.
            v.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = v.getMeasuredHeight();
            if (height > maxHeight)
                maxHeight = height;
        }
        // With no children yet, maxHeight stays 0 and the pager is measured 0 high.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // negative margin of almost the full width so neighbouring pages stay visible
        setPageMargin(-getMeasuredWidth() + DisplayUnits.dpToPx(context, visibleItems));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // keep every page attached
        setOffscreenPageLimit(adapter.getCount());
    }
}
