package com.zenroro.launcher.util;

import android.view.MotionEvent;

/**
 * A handler of the drag layer's touches: once it intercepts a gesture, it gets the rest of it.
 */
public interface TouchController {
    /** Whether this controller takes the gesture over from the views below. */
    boolean onControllerInterceptTouchEvent(MotionEvent ev);

    boolean onControllerTouchEvent(MotionEvent ev);
}
