package com.lib.liveeffect;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.BaseEffect;

/**
 * The transparent surface a live effect is drawn on. It keeps the effect shown and the listener
 * told of the surface's changes; it draws only while resumed.
 */
public class LiveEffectSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public BaseEffect effect;
    public SurfaceHolder.Callback listener;
    private boolean mPaused;

    public LiveEffectSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    public void setEffect(BaseEffect effect) {
        this.effect = effect;
        if (listener != null && !mPaused && getHolder().getSurface().isValid()) {
            listener.surfaceChanged(getHolder(), PixelFormat.TRANSLUCENT, getWidth(), getHeight());
        }
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    /** Stops drawing for good: the surface is no longer followed. */
    public void release() {
        mPaused = true;
        getHolder().removeCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (listener != null) {
            listener.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (listener != null && !mPaused) {
            listener.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (listener != null) {
            listener.surfaceDestroyed(holder);
        }
    }
}
