package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.gallery.imageselector.ImageSelectorActivity;

/**
 * The image selector's folder list: kind 2 shows it as it starts to slide up, kind 3 hides it and
 * the mask once it has slid down.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final ImageSelectorActivity activity;
    public final int kind;

    public AnimatorEndListener(ImageSelectorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 2) {
            activity.folderListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 3) {
            activity.folderListView.setVisibility(View.INVISIBLE);
            activity.maskView.setVisibility(View.GONE);
        }
    }
}
