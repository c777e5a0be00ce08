package com.zenroro.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A photo frame widget's frame around its photo.
 */
public class PhotoFrameWrapView extends FrameLayout {

    public PhotoFrameWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The widget's size changed: the frame is laid out again to fit. */
    public void sizeChange() {
        requestLayout();
        invalidate();
    }
}
