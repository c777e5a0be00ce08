/*
 * Clears one of two animator slots on an AnimatedHolder once the animator it listens to ends or is
 * cancelled, so the holder stops pointing at a finished animator. The type given to the
 * constructor picks the slot: 0 clears firstAnimator, and any other value clears secondAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorResetListener extends AnimatorListenerAdapter {
    public final AnimatedHolder holder;
    public final int type;

    public AnimatorResetListener(AnimatedHolder animatedHolder, int i) {
        this.type = i;
        this.holder = animatedHolder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animator
        // clears its slot twice, which has no further effect.
        int i = this.type;
        AnimatedHolder animatedHolder = this.holder;
        switch (i) {
            case 0:
                super.onAnimationCancel(animator);
                animatedHolder.firstAnimator = null;
                return;
            default:
                super.onAnimationCancel(animator);
                animatedHolder.secondAnimator = null;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.type;
        AnimatedHolder animatedHolder = this.holder;
        switch (i) {
            case 0:
                super.onAnimationEnd(animator);
                animatedHolder.firstAnimator = null;
                return;
            default:
                super.onAnimationEnd(animator);
                animatedHolder.secondAnimator = null;
                return;
        }
    }
}
