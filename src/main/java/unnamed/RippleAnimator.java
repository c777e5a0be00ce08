package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * A touch ripple drawable, driven frame by frame by ActionRunnable kind 20. start() grows the
 * ripple at position (status 1, then 2 while held); stop() lets it fade out (status 4), after
 * which it rests (status 0). Phase -1 and 0 fade and grow, phase 1 only grows.
 */
public class RippleAnimator extends Drawable implements Animatable {
    public final Runnable runnable = new ActionRunnable(this, 20);
    public TimeInterpolator enterInterpolator = new DecelerateInterpolator();
    public TimeInterpolator exitInterpolator = new AccelerateInterpolator();
    public final PointF position = new PointF();
    public int duration = 400;
    public int fadeDuration = 200;
    public int color = 0x40000000;
    public int phase;
    public int status;
    public long startTime;
    public float alpha;
    public float scale;
    public float radius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCx;
    private float mCy;
    private float mCircleRadius;
    private boolean mRunning;

    public void setCircle(float x, float y, float r) {
        mCx = x;
        mCy = y;
        mCircleRadius = r;
    }

    /** 2: fully grown and held, frames stop; 4: fading out from now; 0: at rest. */
    public void setState(int state) {
        status = state;
        if (state == 4) {
            startTime = SystemClock.uptimeMillis();
            schedule();
        } else {
            mRunning = false;
            if (state == 0) {
                alpha = 0f;
                mCircleRadius = 0f;
            }
        }
    }

    private void schedule() {
        mRunning = true;
        unscheduleSelf(runnable);
        scheduleSelf(runnable, SystemClock.uptimeMillis());
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        status = 1;
        if (radius == 0f) {
            radius = Math.max(getBounds().width(), getBounds().height()) / 2f;
        }
        schedule();
    }

    /** The touch ended: a held ripple fades now, a growing one once it is grown. */
    @Override
    public void stop() {
        if (status == 2) {
            setState(4);
        } else if (status == 1) {
            status = 3;
        }
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCircleRadius <= 0f) {
            return;
        }
        mPaint.setColor(color);
        mPaint.setAlpha((int) (alpha * 255));
        canvas.drawCircle(mCx, mCy, mCircleRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha / 255f;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
