/*
 * Draws a horizontal strip of every hue, one vertical line per pixel column, at the given
 * saturation and full brightness.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The hue strip of the colour picker, drawn at the saturation of the picked colour.
 */
public class ColorPickHueView extends View {
    public float saturation = 1.0f;
    private final Paint paint = new Paint();

    public ColorPickHueView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float[] hsv = {0, saturation, 1.0f};
        for (int x = 0; x < width; x++) {
            // Hue runs from 0 up to just under 360 across the width; with width 360, column 180
            // gets hue 180. A width of 0 draws nothing.
            hsv[0] = 360f * x / width;
            paint.setColor(Color.HSVToColor(hsv));
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
