/*
 * Runs when a folder's animation ends. It slides the folder name back to translationX 0 over 633
 * ms with the platform fast-out-slow-in interpolator, and plays the page indicator's entry
 * animation when an indicator exists. When the flag is set, it also sets option 4 on the folder
 * info and writes it through the launcher's model writer.
 */
package com.zenroro.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;

final class FolderOpenEndListener extends AnimatorListenerAdapter {
    final boolean updateAnimationFlag;
    final Folder folder;

    public FolderOpenEndListener(Folder folder, boolean z) {
        this.folder = folder;
        this.updateAnimationFlag = z;
    }

    @Override
    @SuppressLint("InlinedApi")
    public final void onAnimationEnd(Animator animation) {
        Folder folder = this.folder;
        ViewPropertyAnimator duration = folder.mFolderName.animate().setDuration(633);
        duration.translationX(0.0f);
        duration.setInterpolator(AnimationUtils.loadInterpolator(folder.mLauncher, android.R.interpolator.fast_out_slow_in));
        // Without a page indicator, only the name animation plays.
        if (Folder.getPageIndicator(folder) != null) {
            Folder.getPageIndicator(folder).playEntryAnimation();
        }
        if (this.updateAnimationFlag) {
            folder.mInfo.setOption(4, true, folder.mLauncher.getModelWriter());
        }
    }
}
