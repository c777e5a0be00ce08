package com.lib.liveeffect.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import unnamed.GradientColors;
import unnamed.LayoutBinding;

/**
 * The picture effect's gradient of one's own: the two colours of gradient, set on the gradient
 * editor (binding), and its preview.
 */
public final class ColorGradientPickerLayout extends LinearLayout {
    public GradientColors gradient;
    public LayoutBinding binding;

    public ColorGradientPickerLayout(Context context) {
        super(context);
    }

    /** Shows the gradient's colours on the editor's preview. */
    public void updatePreview() {
        binding.colorPreview.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient.colors));
    }
}
