package com.zenroro.launcher;

import android.view.View;

/**
 * The back-and-forth nudge of an item that would move aside for an item dragged over its cell.
 */
public class ReorderPreviewAnimation {
    final View child;
    float initDeltaX;
    float initDeltaY;
    float initScale;
    public boolean repeating = false;

    public ReorderPreviewAnimation(View child) {
        this.child = child;
        setInitialAnimationValues(false);
    }

    /** Starts each repeat from the item's place (restoreOriginalValues) or from where it is now. */
    public void setInitialAnimationValues(boolean restoreOriginalValues) {
        if (restoreOriginalValues) {
            initDeltaX = 0;
            initDeltaY = 0;
            initScale = 1f;
        } else {
            initDeltaX = child.getTranslationX();
            initDeltaY = child.getTranslationY();
            initScale = child.getScaleX();
        }
    }
}
