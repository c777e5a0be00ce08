package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ClickDispatcher3;
import unnamed.ColorPickerHost;

/**
 * The palette of swatches of a colour picker; its "custom" click opens the advanced picker for
 * the host's colour.
 */
public class ColorPickerPalette extends LinearLayout {
    public ColorPickerHost host;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHost(ColorPickerHost host) {
        this.host = host;
        setOnClickListener(new ClickDispatcher3(this, 3));
    }
}
