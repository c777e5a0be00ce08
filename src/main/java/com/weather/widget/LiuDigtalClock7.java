/*
 * Gives the base digital clock its own layout through getLayoutResourcesID and adds one step on
 * detach. The two shorter constructors chain down to the three-argument one, so every way of
 * creating the view reaches the base class with the same arguments.
 */
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenroro.launcher.heart.R;

import unnamed.ActionRunnable;

/**
 * The clock with the animated weather icon; the animation stops when the clock leaves the window.
 */
public class LiuDigtalClock7 extends LiuDigtalClock {
    public LiuDigtalClock7(Context context) {
        this(context, null);
    }

    public LiuDigtalClock7(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock7(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.digital_clock_widget7;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // run() is called directly rather than posted, so this work finishes on the calling thread
        // right after the base class has detached.
        new ActionRunnable(this, 16).run();
    }
}
