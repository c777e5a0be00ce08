/*
 * Builds the animator sets that launcher animations run through, one per call.
 */
package com.zenroro.launcher;

import android.animation.AnimatorSet;

/**
 * Makes the launcher's animators.
 */
public class LauncherAnimUtils {

    public static AnimatorSet createAnimatorSet() {
        return new AnimatorSet();
    }
}
