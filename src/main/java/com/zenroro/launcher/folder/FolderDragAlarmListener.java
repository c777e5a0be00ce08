/*
 * Alarm callback whose kind selects the action when a drag-related alarm fires. Kind 0 finishes a
 * drag exit on a Folder, kind 1 reorders Folder2 items, and any other kind opens a FolderIcon's
 * folder for an external drag.
 */
package com.zenroro.launcher.folder;

import android.view.ViewGroup;

import com.zenroro.launcher.OnAlarmListener;

final class FolderDragAlarmListener implements OnAlarmListener {
    public final int kind;
    final ViewGroup target;

    public FolderDragAlarmListener(ViewGroup viewGroup, int i) {
        kind = i;
        target = viewGroup;
    }

    @Override
    public final void onAlarm() {
        switch (kind) {
            case 0:
                ((Folder) target).completeDragExit();
                return;
            case 1:
                Folder2 folder = (Folder2) target;
                folder.realTimeReorder(folder.mEmptyCellRank, folder.mTargetRank);
                // After the reorder the gap sits at the target rank, so the next alarm reorders
                // from there; for example, empty rank 2 and target rank 5 leave the empty rank at
                // 5.
                folder.mEmptyCellRank = folder.mTargetRank;
                return;
            default:
                FolderIcon icon = (FolderIcon) target;
                // The external drag is begun before the open animation starts.
                icon.mFolder.beginExternalDrag();
                icon.mFolder.animateOpen();
        }
    }
}
