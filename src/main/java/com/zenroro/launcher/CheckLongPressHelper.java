/*
 * Schedules one long-press check per touch. postCheckForLongPress queues a runnable on the view to
 * run after the timeout, and cancelLongPress removes it; if the runnable runs first, it performs
 * the long click at most once.
 */
package com.zenroro.launcher;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Performs the long click of a view when a touch stays down long enough.
 */
public class CheckLongPressHelper {
    private final View mView;
    private boolean mHasPerformedLongPress;
    private int mLongPressTimeout = ViewConfiguration.getLongPressTimeout();
    private final Runnable mPendingCheckForLongPress = new Runnable() {
        @Override
        public void run() {
            // Skips the long click if the view was detached or its window lost focus, or if one
            // already fired for this touch.
            if (mView.getParent() != null && mView.hasWindowFocus() && !mHasPerformedLongPress) {
                if (mView.performLongClick()) {
                    // Clearing the pressed state stops the view from still showing as pressed
                    // after the long click took over.
                    mView.setPressed(false);
                    mHasPerformedLongPress = true;
                }
            }
        }
    };

    public CheckLongPressHelper(View v) {
        mView = v;
    }

    public void setLongPressTimeout(int longPressTimeout) {
        mLongPressTimeout = longPressTimeout;
    }

    public void postCheckForLongPress() {
        mHasPerformedLongPress = false;
        // Removing first keeps at most one check queued, so a new touch restarts the full timeout.
        mView.removeCallbacks(mPendingCheckForLongPress);
        mView.postDelayed(mPendingCheckForLongPress, mLongPressTimeout);
    }

    public void cancelLongPress() {
        mHasPerformedLongPress = false;
        mView.removeCallbacks(mPendingCheckForLongPress);
    }

}
