/*
 * Turns a view's touch events into press and release calls for the stylus's primary button,
 * keeping whether the button is held in mIsButtonPressed. onMotionEvent must get every event of a
 * gesture in order, since ACTION_DOWN resets that flag; moves decide presses and releases only
 * while inside the view widened by the touch slop.
 */
package com.zenroro.launcher;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Tells the listener when the button of a stylus is pressed on the view and released again.
 */
public class StylusEventHelper {
    public interface StylusButtonListener {
        boolean onPressed(MotionEvent event);

        boolean onReleased(MotionEvent event);
    }

    private final StylusButtonListener mListener;
    private final View mView;
    private final float mSlop;
    private boolean mIsButtonPressed;

    public StylusEventHelper(StylusButtonListener listener, View view) {
        mListener = listener;
        mView = view;
        // The system touch slop in pixels, so a move may stray slightly past the view's edges and
        // still count.
        mSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /** Returns true when the event was the stylus button's and the listener took it. */
    public boolean onMotionEvent(MotionEvent event) {
        // Only the first pointer is checked, so a stylus as a second pointer never counts.
        final boolean stylusButtonPressed = event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS
                && (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsButtonPressed = stylusButtonPressed;
                if (mIsButtonPressed) {
                    return mListener.onPressed(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Outside the widened view, button changes are ignored and the flag kept, so a
                // release there is reported only at UP or CANCEL.
                if (!Utilities.pointInView(mView, event.getX(), event.getY(), mSlop)) {
                    return false;
                }
                if (!mIsButtonPressed && stylusButtonPressed) {
                    mIsButtonPressed = true;
                    return mListener.onPressed(event);
                } else if (mIsButtonPressed && !stylusButtonPressed) {
                    mIsButtonPressed = false;
                    return mListener.onReleased(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is treated like UP, so an interrupted gesture still ends with onReleased
                // after an onPressed.
                if (mIsButtonPressed) {
                    mIsButtonPressed = false;
                    return mListener.onReleased(event);
                }
                break;
        }
        return false;
    }

    public boolean inStylusButtonPressed() {
        return mIsButtonPressed;
    }
}
