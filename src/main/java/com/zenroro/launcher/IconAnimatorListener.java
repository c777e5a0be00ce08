/*
 * Animator callbacks for three kinds of targets, chosen by type. Type 0 runs a BubbleTextView
 * pulse on a hardware layer and resets the scale when cancelled or ended. Type 1 resets a
 * ReorderPreviewAnimation on each repeat. Type 2 hides the view at the end. Other callbacks go to
 * the adapter's defaults.
 */
package com.zenroro.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shared listener whose target must match its type: a BubbleTextView for 0, a
 * ReorderPreviewAnimation for 1, any View for 2.
 */
final class IconAnimatorListener
extends AnimatorListenerAdapter {
    // 0: icon pulse of a BubbleTextView, 1: reorder preview animation, 2: hide the view on end
    public final int type;
    final Object target;

    public IconAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (type) {
            case 0: {
                // The cast throws if a type 0 listener was given a target that is not a
                // BubbleTextView.
                View view = (BubbleTextView) target;
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                return;
            }
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0: {
                View view = (BubbleTextView) target;
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                // Layer type 0 is View.LAYER_TYPE_NONE, releasing the hardware layer added on
                // start. Since Animator.cancel also reports an end, a cancelled pulse reaches this
                // too.
                view.setLayerType(0, null);
                return;
            }
            case 2:
                ((View) target).setVisibility(4);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (type) {
            case 1: {
                ReorderPreviewAnimation animation = (ReorderPreviewAnimation) target;
                // Each repeat restarts from the initial values and marks the animation as
                // repeating.
                animation.setInitialAnimationValues(true);
                animation.repeating = true;
                return;
            }
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (type) {
            case 0:
                super.onAnimationStart(animator);
                ((BubbleTextView) target).setLayerType(2, null);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
