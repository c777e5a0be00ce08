package com.zenroro.launcher.accessibility;

import android.view.View;
import android.view.ViewGroup;

import com.zenroro.launcher.DropTarget;
import com.zenroro.launcher.dragndrop.DragController;
import com.zenroro.launcher.dragndrop.DragOptions;

/**
 * While a drag runs, lets accessibility services reach the cells of the view group's pages, so an
 * item can be dropped on a cell by an accessibility action.
 */
public class AccessibleDragListenerAdapter implements DragController.DragListener {
    private final ViewGroup mViewGroup;

    public AccessibleDragListenerAdapter(ViewGroup parent, int delegateType) {
        mViewGroup = parent;
    }

    @Override
    public void onDragStart(DropTarget.DragObject dragObject, DragOptions options) {
        enableAccessibleDrag(true);
    }

    @Override
    public void onDragEnd() {
        enableAccessibleDrag(false);
    }

    public void enableAccessibleDrag(boolean enable) {
        for (int i = 0; i < mViewGroup.getChildCount(); i++) {
            mViewGroup.getChildAt(i).setImportantForAccessibility(enable
                    ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
    }
}
