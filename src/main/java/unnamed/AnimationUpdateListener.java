package unnamed;

import android.animation.ValueAnimator;

import com.renmeria.RenmeRiaEdit;

/**
 * The sticker editor's tab animation. The value is the first-level tabs' alpha; the confirm bar
 * takes the rest. Mode 0 hides the tabs, mode 1 shows them again.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RenmeRiaEdit edit;
    public final int mode;

    public AnimationUpdateListener(RenmeRiaEdit edit, int mode) {
        this.edit = edit;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        edit.firstLevelRadioGroup.setAlpha(value);
        edit.confirmContainer.setAlpha(1.0f - value);
    }
}
