package com.zenroro.launcher.folder;

import android.view.View;

/**
 * Runs a folder's open and close animation on the view that moves.
 */
public class FolderAnimationManager {
    private final View mAnimatedView;

    public FolderAnimationManager(View animatedView) {
        mAnimatedView = animatedView;
    }

    public static View getAnimatedView(FolderAnimationManager manager) {
        return manager.mAnimatedView;
    }
}
