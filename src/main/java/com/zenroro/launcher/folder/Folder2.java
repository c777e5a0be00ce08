/*
 * A Folder whose animation listeners, FolderAnimatorListener kinds 2 and 3, hide the workspace
 * while opening and post a name-focus runnable; it hands them its page view to fade and itself to
 * post on.
 */
package com.zenroro.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The full-screen folder style: the workspace hides behind it while it is open.
 */
public class Folder2 extends Folder {
    /**
     * One instance is kept so removeCallbacks can find a queued copy before it is posted again.
     */
    private final Runnable mPendingRunnable = new FolderNameFocusRunnable(this);

    public Folder2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void realTimeReorder(int empty, int target) {
        mContent.realTimeReorder(empty, target);
    }

    public void setWorkspaceVisible(boolean visible) {
        // INVISIBLE keeps the workspace's layout while it is hidden.
        mLauncher.getWorkspace().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static View getAnimatedView(Folder2 folder) {
        return folder.mContent;
    }

    public static View getCallbackView(Folder2 folder) {
        return folder;
    }

    public static Runnable getPendingRunnable(Folder2 folder) {
        return folder.mPendingRunnable;
    }
}
