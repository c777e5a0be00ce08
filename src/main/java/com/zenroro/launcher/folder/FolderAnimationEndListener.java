/*
 * One animator listener shared by several animations, where kind picks both the target's type and
 * the work done. Kind 0 treats the target as a Folder: it gives it a hardware layer at start, then
 * at end drops that layer, shows the folder icon again and removes the preview image view. Kind 1
 * applies an AppsSelectActivity's selection and finishes the activity. Kind 2 forwards to
 * PreviewBackground, and any other kind clears PreviewItemManager's animating items.
 */
package com.zenroro.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FolderAnimationEndListener extends AnimatorListenerAdapter {
    final Object target;
    public final int kind;


    /**
     * The target must have the type that kind casts to, otherwise the callbacks throw
     * ClassCastException when the animation fires them.
     */
    public FolderAnimationEndListener(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        Folder folder;
        switch (i) {
            case 0:
                folder = (Folder) obj;
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                folder.mFolderIcon.setVisibility(View.VISIBLE);
                Folder.getPreviewImageView(folder).removeFromParent();
                return;
            case 1:
                AppsSelectActivity activity = (AppsSelectActivity) obj;
                AppsSelectActivity.applySelection(activity);
                activity.finish();
                return;
            case 2:
                PreviewBackground.onShadowAnimatorEnd((PreviewBackground) obj);
                return;
            default:
                PreviewItemManager.getAnimatingItems((PreviewItemManager) obj).clear();
                return;

        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                final Folder folder = (Folder) this.target;
                folder.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            // Kinds other than 0 do no extra work at start.
            default:
                super.onAnimationStart(animation);
        }
    }
}
