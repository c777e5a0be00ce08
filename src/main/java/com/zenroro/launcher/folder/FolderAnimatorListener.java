/*
 * Multi-purpose animator listener for folder and preview animations, where kind fixes how target
 * and payload are cast and what each callback does. Kinds 0 and 3 record the running AnimatorSet
 * on a Folder or Folder2 at start and clear it at end. Kinds 1 and 2 hide the icon or the
 * workspace at start and set mState to 2 at end before running their payload runnable. Kind 4
 * swaps a preview image back for the real folder icon, and kind 5 runs an optional end runnable
 * and clears a preview item's animation reference.
 */
package com.zenroro.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;

final class FolderAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    final Object target;
    final Object payload;


    /**
     * This is the only constructor that yields kind 5, which every callback reaches through its
     * default branch; the runnable may be null.
     */
    public FolderAnimatorListener(Runnable animationEndRunnable, PreviewItemDrawingParams param) {
        super();
        kind = 5;
        this.payload = animationEndRunnable;
        this.target = param;
    }

    /**
     * For kinds 0–4, target is a Folder, Folder2 or FolderIcon passed as a ViewGroup, and payload
     * is the AnimatorSet, follow-up runnable, name-focus runnable or preview image view that the
     * kind expects.
     */
    public FolderAnimatorListener(ViewGroup group, Object payload, int i) {
        super();
        kind = i;
        this.target = group;
        this.payload = payload;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 2:
                // On cancel, kind 2 snaps Folder2 and its animated view back to full alpha and
                // scale 1, so a cancelled animation does not leave them partly faded or scaled;
                // the workspace stays hidden.
                Folder2 folder2 = (Folder2) this.target;
                folder2.setAlpha(1.0f);
                folder2.setScaleX(1.0F);
                folder2.setScaleY(1.0f);
                Folder2.getAnimatedView(folder2).setAlpha(1.0f);
                folder2.setWorkspaceVisible(false);
                return;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        Folder folder;
        switch (i) {
            case 0:
                // Clears the animator that kind 0 stored on the same folder at start.
                Folder.setCurrentAnimator((Folder) obj2, null);
                return;
            case 1:
                folder = (Folder) obj2;
                // Sets the state to 2 first, then runs the FolderFollowUpRunnable payload.
                folder.mState = 2;
                ((FolderFollowUpRunnable) obj).run();
                // Focus goes to the cell at (0, 0) on the page that getNextPage reports; when that
                // cell is empty, nothing gets focus.
                CellLayout currentView = (CellLayout) folder.mContent.getChildAt(folder.mContent.getNextPage());
                View child = currentView.getChildAt(0, 0);
                if (child != null) {
                    child.requestFocus();
                    return;
                }
                return;
            case 2:
                Folder2 folder2 = (Folder2) obj2;
                // Kind 2 mirrors kind 1 for Folder2: mState becomes 2 before the name-focus
                // runnable runs.
                folder2.mState = 2;
                ((FolderNameFocusRunnable) obj).run();
                // Removing before posting keeps at most one copy of the pending runnable queued on
                // the callback view, even if this end callback fires again.
                Folder2.getCallbackView(folder2).removeCallbacks(Folder2.getPendingRunnable(folder2));
                Folder2.getCallbackView(folder2).post(Folder2.getPendingRunnable(folder2));
                return;
            case 3:
                Folder2.setCurrentAnimator((Folder2) obj2, null);
                return;
            // The preview image is removed before the real icon is made visible again.
            case 4:
                ((PreviewImageView) obj).removeFromParent();
                ((FolderIcon) obj2).setVisibility(View.VISIBLE);
                return;
            default:
                // For kind 5 the end runnable runs first, unless it is null, and then dp.anim is
                // cleared so the params no longer refer to this finished animation.
                final Runnable runnable = (Runnable) obj;
                if (runnable != null) {
                    runnable.run();
                }
                final PreviewItemDrawingParams dp = (PreviewItemDrawingParams) obj2;
                dp.anim = null;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        int i = this.kind;
        Object payload = this.payload;
        Object obj = this.target;
        Folder folder;
        switch (i) {
            case 0:
                folder = (Folder) obj;
                // Kind 0 sets mState to 1 and stores the running AnimatorSet on the folder; the
                // end branch for kind 0 sets it back to null.
                folder.mState = 1;
                Folder.setCurrentAnimator(folder, (AnimatorSet) payload);
                return;
            case 1:
                folder = (Folder) obj;
                // When none of the four style flags is set, the icon and its background are hidden
                // only if the icon has round corners; when any style flag is set, the icon is
                // always hidden.
                if (!folder.IS_IOS_STYLE && !folder.IS_MIUI_STYLE && !folder.IS_SAMSUNG_STYLE && !Folder.IS_ONE_UI3_STYLE) {
                    FolderIcon iconImage = (FolderIcon) folder.mFolderIcon;
                    if (iconImage.mRoundCorner) {
                        iconImage.setVisibility(View.INVISIBLE);
                        folder.mFolderIcon.setBackgroundVisible(false);
                    }
                } else {
                    ((FolderIcon) folder.mFolderIcon).setVisibility(View.INVISIBLE);
                }
                // Announces the window change with the content's own accessibility description
                // after the icon has been handled.
                Utilities.sendCustomAccessibilityEvent(folder, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, folder.mContent.getAccessibilityDescription());
                return;
            case 2:
                Folder2 folder2 = (Folder2) obj;
                folder2.setWorkspaceVisible(false);
                Context context = folder2.getContext();
                // The folder_opened string is formatted with 4 and 4 as its two arguments; these
                // are fixed values, not values read from the folder.
                Integer gridSize = 4;
                Utilities.sendCustomAccessibilityEvent(folder2, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, context.getString(R.string.folder_opened, gridSize, gridSize));
                return;
            case 3:
                // Kind 3 stores its AnimatorSet on Folder2 at start; the kind 3 end branch sets it
                // back to null.
                Folder2.setCurrentAnimator((Folder2) obj, (AnimatorSet) payload);
                return;
            default:
                super.onAnimationStart(animation);
        }
    }
}
