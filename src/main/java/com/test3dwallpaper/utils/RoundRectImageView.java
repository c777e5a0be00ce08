/*
 * Rounds an image's corners by giving the view an outline provider whose rounded rectangle spans
 * the view's full size, then clipping drawing to that outline.
 */
package com.test3dwallpaper.utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An image clipped to a rectangle with rounded corners (8dp).
 */
public class RoundRectImageView extends ImageView {

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp converted to pixels, so a density of 2.0 gives a 16px corner radius.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow, and the image would still draw its
        // square corners.
        setClipToOutline(true);
    }
}
