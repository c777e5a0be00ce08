/*
 * Keeps a checked flag and a thumb position, and animates the position with a runnable. setChecked
 * posts the runnable to the view's handler; every 16 ms it moves the position from where it
 * started toward the target, until duration has passed. When checked, the drawable state gains
 * state_checked, and that state picks the colours in onDraw. Both setters report a real change to
 * checkedChangeListener.
 */
package com.material.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import unnamed.SwitchCheckedListener;

/**
 * A drawn on/off switch: a track and a thumb that slides between its ends. position runs from 0
 * (off) to 1 (on); setChecked slides the thumb, setCheckedImmediately puts it in place at once.
 * It is not Checkable, so a preference row's own binding leaves it alone.
 */
public class Switch extends View {
    /**
     * ColorStateList takes the first row that matches, so "not enabled" is tried before unchecked
     * and checked. A negative attribute means the state is absent.
     */
    private static final int[][] STATES = {
            {-android.R.attr.state_enabled}, {-android.R.attr.state_checked}, {android.R.attr.state_checked}};
    public SwitchCheckedListener checkedChangeListener;
    /**
     * The colours follow the STATES rows: disabled, unchecked, checked.
     */
    public ColorStateList thumbColor = new ColorStateList(STATES, new int[]{0xFFF4F4F4, 0xFFECECEC, 0xFF2196F3});
    public ColorStateList trackColor = new ColorStateList(STATES, new int[]{0xFFF4F4F4, 0xFFB2B2B2, 0x802196F3});
    public boolean checked;
    public float position;
    /** Whether a tap on the switch itself toggles it. */
    public boolean toggleOnClick = true;

    /**
     * Animation state shared by setChecked and updater: the target, the position it started from
     * and when it started.
     */
    public boolean toChecked;
    public float startPosition;
    public long startTime;
    public int duration = 200;
    public Interpolator interpolator = new DecelerateInterpolator();
    public boolean running;
    public final Runnable updater = new Runnable() {
        @Override
        public void run() {
            // Progress is clamped to 1. At 100 ms of 200, progress is 0.5 and the decelerate curve
            // gives 0.75. From 0 toward checked the position becomes 0.75; from 1 toward unchecked
            // it becomes 0.25.
            float progress = Math.min(1.0F, (SystemClock.uptimeMillis() - startTime) / (float) duration);
            float value = interpolator.getInterpolation(progress);
            position = toChecked ? startPosition + (1 - startPosition) * value : (1 - value) * startPosition;
            // At full progress the position is exactly 1 or 0, and the loop is stopped before it
            // could post itself again.
            if (progress == 1.0F) {
                stopAnimation();
            }
            if (running) {
                // A detached view has no handler, so the loop ends instead of posting.
                if (getHandler() != null) {
                    getHandler().postAtTime(updater, SystemClock.uptimeMillis() + 16);
                } else {
                    stopAnimation();
                }
            }
            invalidate();
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This listener is set in the constructor. Calling setOnClickListener again replaces it,
        // and toggleOnClick then no longer applies.
        setOnClickListener(v -> {
            if (toggleOnClick) {
                setChecked(!checked);
            }
        });
    }

    public void setChecked(boolean isChecked) {
        // Setting the current state again neither animates nor calls the listener.
        if (checked == isChecked) {
            return;
        }
        checked = isChecked;
        refreshDrawableState();
        // The thumb only slides while attached and shown; otherwise it jumps straight to its end.
        if (getHandler() != null && isShown()) {
            toChecked = isChecked;
            // Starting from the current position lets a toggle in mid-slide turn back smoothly
            // from where the thumb is.
            startPosition = position;
            startTime = SystemClock.uptimeMillis();
            running = true;
            getHandler().post(updater);
        } else {
            stopAnimation();
            position = isChecked ? 1.0F : 0.0F;
            invalidate();
        }
        // The listener hears the change at once, before the slide finishes.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    /** Sets the state with the thumb already at its end. */
    public void setCheckedImmediately(boolean isChecked) {
        // Stopping first keeps a running slide from overwriting the position set here.
        stopAnimation();
        boolean changed = checked != isChecked;
        checked = isChecked;
        refreshDrawableState();
        position = isChecked ? 1.0F : 0.0F;
        invalidate();
        // The listener is called only when the state really changes.
        if (changed && checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    public void stopAnimation() {
        running = false;
        if (getHandler() != null) {
            getHandler().removeCallbacks(updater);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 44 x 24 dp; resolveSize lets an exact or at-most spec override it.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked can be merged into the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, new int[]{android.R.attr.state_checked});
        }
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] state = getDrawableState();
        float h = getHeight();
        float w = getWidth();
        // The thumb is a circle of radius 0.9 x h/2. The track is the middle half of the height,
        // with corners of h/4, so its ends are round.
        float radius = h / 2;
        paint.setColor(trackColor.getColorForState(state, trackColor.getDefaultColor()));
        rect.set(0, h / 4, w, h * 3 / 4);
        canvas.drawRoundRect(rect, h / 4, h / 4, paint);
        paint.setColor(thumbColor.getColorForState(state, thumbColor.getDefaultColor()));
        // The thumb's centre runs from radius to w - radius. With w 132 and h 72: 36 at position
        // 0, 96 at 1 and 66 at 0.5.
        float cx = radius + (w - 2 * radius) * position;
        canvas.drawCircle(cx, radius, radius * 0.9F, paint);
    }
}
