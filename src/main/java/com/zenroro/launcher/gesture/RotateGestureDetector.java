package com.zenroro.launcher.gesture;

import android.view.MotionEvent;

/**
 * The two-finger rotate gesture: the line through the two fingers turns. The listener (the home
 * screen's pl.droidsonroids.gif.SettingData) hears the begin and the end and reads the turn.
 */
public class RotateGestureDetector extends TwoFingerGestureDetector {
    public interface OnRotateGestureListener {
        void onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    private final OnRotateGestureListener mListener;
    private double mStartAngle;
    private float mRotation;

    public RotateGestureDetector(OnRotateGestureListener listener) {
        mListener = listener;
    }

    /** The turn since the begin, in degrees between -180 and 180; positive is clockwise on screen. */
    public float getRotationDegrees() {
        return mRotation;
    }

    @Override
    void begin(MotionEvent ev) {
        mStartAngle = angle(ev);
        mRotation = 0;
        mListener.onRotateBegin(this);
    }

    @Override
    void move(MotionEvent ev) {
        mRotation = (float) ((angle(ev) - mStartAngle + 540) % 360 - 180);
    }

    @Override
    void end() {
        mListener.onRotateEnd(this);
    }

    private static double angle(MotionEvent ev) {
        return Math.toDegrees(Math.atan2(ev.getY(1) - ev.getY(0), ev.getX(1) - ev.getX(0)));
    }
}
