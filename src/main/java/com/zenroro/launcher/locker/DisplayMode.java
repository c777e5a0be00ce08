package com.zenroro.launcher.locker;

/**
 * How LockPatternView shows the drawn pattern.
 */
public enum DisplayMode {
    /** The pattern did not match: it is shown in the error colour. */
    Wrong
}
