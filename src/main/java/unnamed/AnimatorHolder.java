package unnamed;

import android.animation.ValueAnimator;

/** Holds the animator that turns a floating menu's icon. */
public final class AnimatorHolder {
    public final ValueAnimator animator;

    public AnimatorHolder(ValueAnimator animator) {
        this.animator = animator;
    }
}
