package com.zenroro.launcher.gesture;

import android.view.MotionEvent;

/** A gesture of two fingers: it begins when the second finger touches and ends when one of them lifts. */
abstract class TwoFingerGestureDetector {
    private boolean mInProgress;

    abstract void begin(MotionEvent ev);

    abstract void move(MotionEvent ev);

    abstract void end();

    public void onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN && ev.getPointerCount() == 2) {
            mInProgress = true;
            begin(ev);
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (mInProgress && ev.getPointerCount() >= 2) {
                move(ev);
            }
        } else if (mInProgress && action != MotionEvent.ACTION_POINTER_DOWN) {
            mInProgress = false;
            end();
        }
    }
}
