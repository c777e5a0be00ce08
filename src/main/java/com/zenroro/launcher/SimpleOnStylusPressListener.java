package com.zenroro.launcher;

import android.view.MotionEvent;
import android.view.View;

/**
 * A stylus button press on a view counts as its long click.
 */
public class SimpleOnStylusPressListener implements StylusEventHelper.StylusButtonListener {
    private final View mView;

    public SimpleOnStylusPressListener(View view) {
        mView = view;
    }

    @Override
    public boolean onPressed(MotionEvent event) {
        return mView.isLongClickable() && mView.performLongClick();
    }

    @Override
    public boolean onReleased(MotionEvent event) {
        return false;
    }
}
