package com.zenroro.launcher.gesture;

import android.view.MotionEvent;

/**
 * The two-finger shove (vertical swipe): the fingers' middle moves up or down. The listener (the
 * home screen's pl.droidsonroids.gif.SettingData) hears the begin and the end and reads the move.
 */
public class ShoveGestureDetector extends TwoFingerGestureDetector {
    public interface OnShoveGestureListener {
        void onShoveBegin(ShoveGestureDetector detector);

        void onShoveEnd(ShoveGestureDetector detector);
    }

    private final OnShoveGestureListener mListener;
    private float mStartY;
    private float mShove;

    public ShoveGestureDetector(OnShoveGestureListener listener) {
        mListener = listener;
    }

    /** How far the fingers' middle moved since the begin, in pixels; negative is up. */
    public float getShovePixels() {
        return mShove;
    }

    @Override
    void begin(MotionEvent ev) {
        mStartY = (ev.getY(0) + ev.getY(1)) / 2;
        mShove = 0;
        mListener.onShoveBegin(this);
    }

    @Override
    void move(MotionEvent ev) {
        mShove = (ev.getY(0) + ev.getY(1)) / 2 - mStartY;
    }

    @Override
    void end() {
        mListener.onShoveEnd(this);
    }
}
