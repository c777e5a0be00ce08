package com.lib.liveeffect.fingerslideanim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.ActionRunnable;

/**
 * Draws a fading trail behind the finger: each frame redraws the trail and drops its oldest point
 * until none is left. It takes no touches itself: the home screen hands it each one (trackTouch).
 */
public class FingerSlideAnimView extends View {
    public final ArrayList<PointF> points = new ArrayList<>();
    public final Runnable postRunnable = new ActionRunnable(this, 3);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mAnimating;

    public FingerSlideAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void trackTouch(MotionEvent event) {
        points.add(new PointF(event.getX(), event.getY()));
        if (!mAnimating) {
            mAnimating = true;
            post(postRunnable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = points.size();
        for (int i = 1; i < count; i++) {
            PointF from = points.get(i - 1);
            PointF to = points.get(i);
            mPaint.setAlpha(255 * i / count);
            mPaint.setStrokeWidth(12f * i / count);
            canvas.drawLine(from.x, from.y, to.x, to.y, mPaint);
        }
        if (count > 0) {
            points.remove(0);
        }
    }

    /** The trail is gone: the next touch starts a new one. */
    public void finishAnimation() {
        mAnimating = false;
        invalidate();
    }
}
