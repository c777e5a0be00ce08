package com.zenroro.launcher;

import android.view.View;

import com.zenroro.launcher.userevent.nano.LauncherLogProto;

/**
 * A view that items can be dragged from.
 */
public interface DragSource {
    boolean supportsAppInfoDropTarget();

    boolean supportsDeleteDropTarget();

    boolean supportsToDesktopDropTarget();

    /** The scale of the dragged icon against a workspace icon. */
    float getIntrinsicIconScaleFactor();

    /** The drag that started here ended on the target; success tells whether it was dropped there. */
    void onDropCompleted(View target, DropTarget.DragObject d, boolean isFlingToDelete, boolean success);

    void fillInLogContainerData(View v, ItemInfo info, LauncherLogProto.Target target,
            LauncherLogProto.Target targetParent);
}
