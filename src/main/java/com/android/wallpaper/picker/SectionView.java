package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One section of the customisation screen.
 */
public class SectionView extends LinearLayout {
    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view holding the section's controls, enabled or disabled as a whole. */
    public View controller() {
        return this;
    }
}
