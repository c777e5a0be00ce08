/*
 * Draws a horizontal rainbow gradient and turns touch positions into colours. mColor is the only
 * colour state: setColor forces it opaque unless alphaSliderVisible is set, and
 * setAlphaSliderVisible(false) also makes the stored colour opaque. Touches go through setColor
 * with callback true, so the listener hears each touch event.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue bar: a touch picks the hue under the finger at full saturation and value, keeping the
 * colour's alpha when the alpha slider is visible and making it opaque otherwise.
 */
public class ColorPickerView extends View {
    public boolean alphaSliderVisible;
    private int mColor = Color.BLACK;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener mListener;

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        if (!visible) {
            // ORing in 0xFF000000 sets the alpha byte to FF and leaves the RGB part as it is.
            mColor |= 0xFF000000;
        }
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    /** Sets the colour; callback tells whether the change listener hears of it. */
    public void setColor(int color, boolean callback) {
        mColor = alphaSliderVisible ? color : color | 0xFF000000;
        invalidate();
        // The listener receives the stored value, which may have been made opaque, not the
        // argument as given.
        if (callback && mListener != null) {
            mListener.onColorChanged(mColor);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Seven stops at 0, 60, up to 360 degrees: red, yellow, green, cyan, blue, magenta and red
        // again, spread evenly because the positions array is null.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        // Rebuilt on each size change, so the gradient spans the current width.
        mPaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Guards the division by the width below.
        if (getWidth() <= 0) {
            return false;
        }
        // x is clamped to the view, so drags past either edge give hue 0 or 360, both red.
        // Example: width 300 and x 100 give hue 120, which is 0xFF00FF00 when opaque.
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        int alpha = alphaSliderVisible ? Color.alpha(mColor) : 0xFF;
        setColor(Color.HSVToColor(alpha, new float[]{360f * x / getWidth(), 1f, 1f}), true);
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
