package com.zenroro.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button (a word on its background) that shows the platform's touch ripple.
 */
public class RippleView extends TextView {

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setForeground(context.getDrawable(android.R.drawable.list_selector_background));
    }
}
