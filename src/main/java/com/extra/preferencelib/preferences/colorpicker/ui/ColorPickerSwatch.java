/*
 * Shows an oval GradientDrawable as its image, outlined in grey and filled with the colour given
 * to setColor; mColor mirrors that fill so getColor can return it.
 */
package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round colour sample.
 */
public class ColorPickerSwatch extends ImageView {
    private final GradientDrawable mShape = new GradientDrawable();
    private int mColor;

    public ColorPickerSwatch(Context context) {
        this(context, null);
    }

    public ColorPickerSwatch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape.setShape(GradientDrawable.OVAL);
        // The outline is about one dp wide and at least 1 px: 1 px at density 1.0, 3 px at 3.0.
        mShape.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), Color.GRAY);
        setImageDrawable(mShape);
    }

    public void setColor(int color) {
        mColor = color;
        mShape.setColor(color);
        invalidate();
    }

    public int getColor() {
        return mColor;
    }
}
