/*
 * Draws a horizontal strip from grey to full saturation, one vertical line per pixel column, at
 * the hue and brightness of hsv.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The saturation strip of the colour picker, for the hue of the picked colour (hsv).
 */
public class ColorPickSatView extends View {
    public float[] hsv = {0, 1.0f, 1.0f};
    private final Paint paint = new Paint();

    public ColorPickSatView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        // Keeps hue and brightness from hsv and ignores hsv[1], since saturation is set per
        // column.
        float[] color = {hsv[0], 0, hsv[2]};
        for (int x = 0; x < width; x++) {
            // Saturation runs from 0 up to just under 1; with width 200, column 100 gets 0.5.
            color[1] = (float) x / width;
            paint.setColor(Color.HSVToColor(color));
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
