package com.weather.widget.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The weather icon of the animated clock; its drawable may be an animated vector.
 */
public class SVGImageView extends AppCompatImageView {
    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
