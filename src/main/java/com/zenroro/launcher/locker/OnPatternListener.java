package com.zenroro.launcher.locker;

import java.util.ArrayList;

/**
 * Hears the user draw on a LockPatternView: start, clear, and the finished pattern as its cell
 * numbers (1 to 9, row by row).
 */
public interface OnPatternListener {
    void onPatternStart();

    void onPatternCleared();

    void onPatternDetected(ArrayList pattern);
}
