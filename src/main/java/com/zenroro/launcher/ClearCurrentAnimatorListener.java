package com.zenroro.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener by kind. Kind 1: when the icon animation of a BubbleTextView ends, the view
 * forgets it as its current animation.
 */
final class ClearCurrentAnimatorListener extends AnimatorListenerAdapter {
    private final Object mTarget;
    private final int mKind;

    ClearCurrentAnimatorListener(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mKind == 1) {
            BubbleTextView view = (BubbleTextView) mTarget;
            if (BubbleTextView.getCurrentAnimator(view) == animation) {
                BubbleTextView.clearCurrentAnimator(view);
            }
        }
    }
}
