package com.zenroro.launcher.discovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The star rating of an app discovery entry.
 */
public class RatingView extends View {
    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
