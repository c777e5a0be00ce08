/*
 * Draws a centred row of dots, one per page, sized from the view's height. setPosition moves the
 * current page and starts a fresh animated dot there; while that animation runs (animating is
 * true), further pages are only appended to queuedPositions. The animated dot is drawn in place of
 * the plain dot at location, and verifyDrawable lets its frames redraw the view.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import unnamed.PageIndicatorAnimationCallback;

/**
 * A row of dots, one per page, the current page's drawn full and the others faint. The full dot
 * grows in at its new page; a page asked for while it grows waits its turn (queuedPositions).
 */
public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    int location;
    private AnimatedVectorDrawable currentDot;
    public boolean animating;
    public final ArrayList queuedPositions = new ArrayList();
    public final Animatable2.AnimationCallback animationCallback = new PageIndicatorAnimationCallback(this);

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque grey for every dot; onDraw only changes the alpha per dot.
        paint.setColor(0xFF757575);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setLocation(int page) {
        setPosition(page);
    }

    /**
     * A page asked for mid-animation is queued and does not move location. This method sets
     * animating but never clears it; animationCallback is registered on the dot to hear when its
     * animation ends.
     */
    public void setPosition(Integer page) {
        if (animating) {
            queuedPositions.add(page);
            return;
        }
        this.location = page;
        // A new drawable per move; setCallback(this) lets it ask this view to redraw each frame,
        // which works only because verifyDrawable accepts it.
        currentDot = (AnimatedVectorDrawable) getContext().getDrawable(R.drawable.page_indicator_dot_in);
        currentDot.setCallback(this);
        currentDot.registerAnimationCallback(animationCallback);
        animating = true;
        currentDot.start();
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without accepting currentDot, its invalidation requests would be ignored and the growing
        // dot would not animate.
        return who == currentDot || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 0) {
            return;
        }
        // Dots are a height wide, with centres four radii apart and the row centred; height 20,
        // width 200 and 3 pages give radius 10, step 40, start 60, so centres 60, 100 and 140.
        float radius = getHeight() / 2f;
        float step = radius * 4f;
        float start = (getWidth() - step * (pageCount - 1)) / 2f;
        for (int i = 0; i < pageCount; i++) {
            float x = start + i * step;
            // Before the first setPosition currentDot is null, so the current page is then drawn
            // as a plain full dot.
            if (i == location && currentDot != null) {
                currentDot.setBounds((int) (x - radius), 0, (int) (x + radius), (int) (2 * radius));
                currentDot.draw(canvas);
                continue;
            }
            // Alpha 80 of 255 makes the other pages faint.
            paint.setAlpha(i == location ? 255 : 80);
            canvas.drawCircle(x, radius, radius, paint);
        }
    }
}
