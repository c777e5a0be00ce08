/*
 * Finishes the sticker editor's tab cross-fade: once the animation ends, it sets the final
 * visibility and alpha of the first-level tabs and the confirm bar for the mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.renmeria.RenmeRiaEdit;

/**
 * End of the tab animation: mode 0 leaves only the confirm bar (cancel / confirm the new stickers),
 * mode 1 only the first-level tabs.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final RenmeRiaEdit edit;
    public final ValueAnimator animator;
    public final int mode;

    public AnimationEndListener(RenmeRiaEdit edit, ValueAnimator animator, int mode) {
        this.edit = edit;
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaches the stored animator's update listeners, so later runs of it no longer change
        // the two alphas.
        animator.removeAllUpdateListeners();
        if (mode == 0) {
            edit.firstLevelRadioGroup.setVisibility(View.GONE);
            edit.confirmContainer.setVisibility(View.VISIBLE);
            // Forces full opacity, whatever alpha the last update step left.
            edit.confirmContainer.setAlpha(1.0f);
        } else {
            // Any mode other than 0 lands here; the tabs' visibility is left as it was.
            edit.confirmContainer.setVisibility(View.GONE);
            edit.firstLevelRadioGroup.setAlpha(1.0f);
        }
    }
}
