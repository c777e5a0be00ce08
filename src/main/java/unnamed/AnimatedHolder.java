package unnamed;

import android.animation.Animator;

/** Holds two running animators; AnimatorResetListener clears a slot when its animator stops. */
public final class AnimatedHolder {
    public Animator firstAnimator;
    public Animator secondAnimator;
}
