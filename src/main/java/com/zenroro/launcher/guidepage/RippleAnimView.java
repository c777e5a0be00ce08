/*
 * Runs one repeating animation of 1.5 s from 0 to 1 at a linear pace. Each update stores its value
 * in mProgress and redraws, and onDraw turns that value into three rings spaced a third of a cycle
 * apart. destroy cancels the animator and clears it, after which nothing is drawn.
 */
package com.zenroro.launcher.guidepage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rings that grow from the centre and fade, over and over, to draw the eye to a button.
 */
public class RippleAnimView extends View {
    private static final int RING_COUNT = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress;

    public RippleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void startAnim() {
        // A call while an animator exists returns here, so only one animator ever drives
        // mProgress.
        if (mAnimator != null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /** Stops the animation for good. */
    public void destroy() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before startAnim or after destroy, mAnimator is null and the view draws nothing.
        if (mAnimator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RING_COUNT; i++) {
            // Each ring is offset by a third of the cycle and wraps at 1. At progress 0.5 the
            // rings sit at 0.5, 0.833 and 0.167 of the largest radius.
            float p = (mProgress + (float) i / RING_COUNT) % 1f;
            // Alpha falls from 90 at the centre to 0 at the largest radius; for example, p 0.5
            // gives 45.
            mPaint.setAlpha((int) (90 * (1f - p)));
            canvas.drawCircle(cx, cy, maxRadius * p, mPaint);
        }
    }
}
