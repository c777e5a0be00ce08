/*
 * Animator listener for folder close and preview animations, switching on kind. Kind 0 announces
 * the folder_closed string to accessibility when the animation starts and calls
 * Folder.closeComplete when it ends. Kind 1 resets FolderAnimationManager's animated view to zero
 * translation and unit scale on end. Any other kind forwards the end to
 * PreviewBackground.onScaleAnimatorEnd.
 */
package com.zenroro.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.accessibility.AccessibilityEvent;

import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;

final class FolderCloseAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    final Object target;

    public FolderCloseAnimatorListener(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Folder.closeComplete((Folder) obj);
                return;
            case 1:
                // Every translation axis and both scales are reset, so the animated view is left
                // untransformed whatever values the animation reached; Animator also calls
                // onAnimationEnd after a cancel, so cancelled runs get the same reset.
                super.onAnimationEnd(animation);
                FolderAnimationManager manager = (FolderAnimationManager) obj;
                FolderAnimationManager.getAnimatedView(manager).setTranslationX(0.0f);
                FolderAnimationManager.getAnimatedView(manager).setTranslationY(0.0f);
                FolderAnimationManager.getAnimatedView(manager).setTranslationZ(0.0f);
                FolderAnimationManager.getAnimatedView(manager).setScaleX(1.0f);
                FolderAnimationManager.getAnimatedView(manager).setScaleY(1.0f);
                return;
            default:
                PreviewBackground.onScaleAnimatorEnd((PreviewBackground) obj);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                Folder folder = (Folder) this.target;
                Utilities.sendCustomAccessibilityEvent(folder, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED,
                        folder.getContext().getString(R.string.folder_closed));
                return;
            default:
                // Kinds other than 0 do no work at start.
                super.onAnimationStart(animation);
        }
    }
}
