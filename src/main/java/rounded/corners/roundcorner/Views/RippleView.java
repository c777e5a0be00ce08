/*
 * Draws a touch ripple. A press stores its point and time, and each draw works out how much of 400
 * ms has passed. It then paints a translucent black circle there whose radius grows to the view's
 * longer side.
 */
package rounded.corners.roundcorner.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ActionRunnable;

/**
 * A view that spreads a circle from where it is touched; it redraws every frame until the circle
 * covers it.
 */
public class RippleView extends View {
    private static final long DURATION = 400;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mFrame = new ActionRunnable(this, 21);
    private float mX;
    private float mY;
    /**
     * -1 means no ripple is running; onDraw sets it back once the circle is full.
     */
    private long mStart = -1;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x33000000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
            mStart = SystemClock.uptimeMillis();
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStart < 0) {
            return;
        }
        // At 200 ms on a 300 by 500 view, the fraction is 0.5 and the radius is 250.
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - mStart) / (float) DURATION);
        canvas.drawCircle(mX, mY, fraction * Math.max(getWidth(), getHeight()), mPaint);
        if (fraction < 1f) {
            // Posts mFrame about one frame later while the fraction is below 1.
            postDelayed(mFrame, 16);
        } else {
            mStart = -1;
        }
    }
}
