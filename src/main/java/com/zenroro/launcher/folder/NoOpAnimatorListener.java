/*
 * Animator listener that leaves every AnimatorListenerAdapter callback empty, for places that need
 * a listener which does nothing.
 */
package com.zenroro.launcher.folder;

import android.animation.AnimatorListenerAdapter;

final class NoOpAnimatorListener extends AnimatorListenerAdapter {
}
