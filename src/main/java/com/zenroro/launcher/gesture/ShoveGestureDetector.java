package com.zenroro.launcher.gesture;

/**
 * The two-finger shove (vertical swipe) gesture, as passed to the launcher's gesture callbacks
 * (pl.droidsonroids.gif.i.onShoveBegin/onShoveEnd). The files read nothing from it.
 */
public class ShoveGestureDetector {
}
