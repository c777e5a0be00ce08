package com.lib.liveeffect.fingerslideanim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the finger-slide live effect; its parent shows a loading indicator until it is ready.
 */
public class MagicFingerContainerView extends FrameLayout {
    public MagicFingerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
