/*
 * Alarm callback. Kind 0 reorders a Folder's content in real time from the empty cell to the
 * target rank, and any other kind finishes a Folder2 drag exit.
 */
package com.zenroro.launcher.folder;

import android.widget.LinearLayout;

import com.zenroro.launcher.OnAlarmListener;

final class FolderReorderAlarmListener implements OnAlarmListener {
    public final int kind;
    final LinearLayout target;

    public FolderReorderAlarmListener(LinearLayout layout, int i) {
        kind = i;
        target = layout;
    }

    @Override
    public final void onAlarm() {
        switch (kind) {
            case 0:
                Folder folder = (Folder) target;
                folder.mContent.realTimeReorder(folder.mEmptyCellRank, folder.mTargetRank);
                // Recording the target as the new empty cell makes the next reorder start from
                // where this one left the gap.
                folder.mEmptyCellRank = folder.mTargetRank;
                break;
            default:
                ((Folder2) target).completeDragExit();
        }

    }
}
