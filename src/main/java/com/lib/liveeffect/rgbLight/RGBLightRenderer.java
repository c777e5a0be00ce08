/*
 * Draws one stroked rounded rectangle, inset so the band lies inside the view. A single colour is
 * drawn flat, and several are swept round the view's centre. The setters store the new values and
 * invalidate the view, so the next draw picks them up.
 */
package com.lib.liveeffect.rgbLight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.View;

/**
 * Paints the RGB light: a band of the light's colours running round the edge of its view. The
 * border type picks the band's corners: 0 square, any other type rounded.
 */
public final class RGBLightRenderer {
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int[] colors;
    public float borderWidth;
    public int borderType;

    RGBLightRenderer(View view) {
        this.view = view;
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public void setColors(int[] colors) {
        // The array is copied, so later edits to the caller's array cannot change the light
        // without an invalidate.
        this.colors = colors.clone();
        this.view.invalidate();
    }

    public void setBorder(float width, int type) {
        this.borderWidth = width;
        this.borderType = type;
        this.view.invalidate();
    }

    void draw(Canvas canvas, int width, int height) {
        // Nothing is drawn without colours or with a width of 0 or less, such as the 0 that
        // RGBLightView.showIfChosen passes as its default width.
        if (colors == null || colors.length == 0 || borderWidth <= 0) {
            return;
        }
        paint.setStrokeWidth(borderWidth);
        if (colors.length == 1) {
            paint.setShader(null);
            paint.setColor(colors[0]);
        } else {
            // SweepGradient needs at least two colours, which is why one colour takes the flat
            // branch. With null positions the colours are spread evenly round the centre.
            paint.setShader(new SweepGradient(width / 2f, height / 2f, colors, null));
        }
        // A stroke is centred on its path, so the rect is inset by half the width. With a width of
        // 8, the rect runs from 4 to width - 4 and the whole band stays on screen.
        float half = borderWidth / 2f;
        RectF rect = new RectF(half, half, width - half, height - half);
        // The rounded radius is 8% of the shorter side: a 1080 x 1920 view gives 86.4.
        float radius = borderType == 0 ? 0 : Math.min(width, height) * 0.08f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
