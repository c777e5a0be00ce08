/*
 * Starts and stops a GIF drawable according to whether the view is actually on screen. While
 * attached, the view listens for pre-draw passes, and each pass records in mVisible whether any
 * part of it is globally visible. invalidateView then starts or stops the GifDrawable to match,
 * with mStart tracking the last state it set so start and stop are called only on a change. Window
 * visibility changes post further work to the view's handler.
 */
package com.zenroro.launcher.widget.weather;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.TaskRunnable2;
import unnamed.TaskRunnable3;

public class GifView extends GifImageView implements ViewTreeObserver.OnPreDrawListener {

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * mVisible holds the result of the last visibility check; mStart assumes the GIF is running
     * until a stop is recorded.
     */
    private boolean mVisible = false;
    private boolean mStart = true;
    /**
     * A Handler built with no arguments posts to the looper of the thread that creates the view.
     */
    private final Handler mHandler = new Handler();

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stops the given GIF through the view so the view's mStart flag is cleared as well.
     */
    public static void stopGifAnimation(final GifView view, final GifDrawable gif) {
        view.stopAnimation(gif);
    }

    /**
     * Callers must pass a GifDrawable; the cast throws for any other drawable.
     */
    private void stopAnimation(Drawable drawable) {
        ((GifDrawable) drawable).stop();
        mStart = false;
    }

    public void invalidateView() {
        Drawable drawable = getDrawable();
        // Non-GIF drawables are ignored; for a GIF, a call changes nothing when the running state
        // already matches visibility.
        if (drawable instanceof GifDrawable) {
            if (mVisible && !mStart) {
                ((GifDrawable) drawable).start();
                mStart = true;
            } else if (!mVisible && mStart) {
                ((GifDrawable) drawable).stop();
                mStart = false;
            }
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only on a live observer and removed on detach, so pre-draw
        // checks run only while attached.
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().removeOnPreDrawListener(this);
        }
    }

    @Override
    public boolean onPreDraw() {
        // getGlobalVisibleRect is false when no part of the view is visible on screen; returning
        // true lets the draw continue.
        mVisible = getGlobalVisibleRect(new Rect());
        invalidateView();
        return true;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // VISIBLE and GONE post their work to the handler instead of running it inside this
        // callback; INVISIBLE does nothing.
        if (visibility == VISIBLE) {
            if (mHandler != null) {
                mHandler.post(new TaskRunnable3(this, 13));
            }
        } else if (visibility == GONE) {
            final Drawable drawable = getDrawable();
            // A GifDrawable is handed on only if one is currently set when the window becomes
            // GONE.
            if (drawable instanceof GifDrawable) {
                if (mHandler != null) {
                    mHandler.post(new TaskRunnable2(10, this, (GifDrawable) drawable));
                }
            }
        }
    }


}
