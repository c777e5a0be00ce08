package com.zenroro.launcher.gesture;

/**
 * The two-finger rotate gesture, as passed to the launcher's gesture callbacks
 * (pl.droidsonroids.gif.i.onRotateBegin/onRotateEnd). The files read nothing from it.
 */
public class RotateGestureDetector {
}
