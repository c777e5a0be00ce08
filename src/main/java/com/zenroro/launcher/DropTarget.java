package com.zenroro.launcher;

import android.graphics.Rect;

/**
 * A view that items can be dropped on while they are dragged.
 */
public interface DropTarget {

    /** What is being dragged and how the drag ends. */
    class DragObject {
        /** The item that is dragged. */
        public ItemInfo dragInfo;
        /** The drag view stays until the drop animation of the target has run. */
        public boolean deferDragViewCleanupPostAnimation = true;
        /** Where the drag came from. */
        public DragSource dragSource;
        /** The dragged item's view; it is taken off its parent when a target takes the drop. */
        public android.view.View originalView;
        /** The point of the drag, relative to the target that it is over. */
        public int x = -1;
        public int y = -1;
    }

    boolean isDropEnabled();

    void onDrop(DragObject dragObject);

    void onDragEnter(DragObject dragObject);

    void onDragOver(DragObject dragObject);

    void onDragExit(DragObject dragObject);

    boolean acceptDrop(DragObject dragObject);

    void prepareAccessibilityDrop();

    /** The target's bounds in the drag layer's coordinates. */
    void getHitRectRelativeToDragLayer(Rect outRect);
}
