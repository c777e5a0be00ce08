/*
 * Alarm callback holding a folder and a drag object; when the alarm fires, it recomputes the
 * folder's target rank for that drag.
 */
package com.zenroro.launcher.folder;

import com.zenroro.launcher.DropTarget;
import com.zenroro.launcher.OnAlarmListener;

final class OnScrollFinishedListener implements OnAlarmListener {
    final Folder folder;
    private final DropTarget.DragObject mDragObject;

    public OnScrollFinishedListener(Folder folder, DropTarget.DragObject dragObject) {
        this.folder = folder;
        this.mDragObject = dragObject;
    }

    @Override
    public final void onAlarm() {
        // Uses the drag object captured at construction.
        folder.updateTargetRank(mDragObject);
    }
}
