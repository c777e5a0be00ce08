package com.zenroro.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A full-screen container of the launcher (drawer, widgets list) that lays its content out within
 * the window's insets.
 */
public class BaseContainerView extends FrameLayout {

    public BaseContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The posted step: lays the content out again once the container is attached. */
    public static void runPostedTask(BaseContainerView view) {
        view.requestLayout();
    }
}
