/*
 * Defers a folder's drop completion: it captures the target view, the drag object and two flags
 * when built, and when run passes them to Folder.onDropCompleted and then clears the folder's
 * mDeferredAction field.
 */
package com.zenroro.launcher.folder;

import android.view.View;

import com.zenroro.launcher.DropTarget;

final class DropCompletedRunnable implements Runnable {
    final DropTarget.DragObject dragObject;
    final boolean isFlingToDelete;
    final boolean success;
    final Folder folder;
    final View target;

    /**
     * The fourth argument becomes isFlingToDelete and the fifth becomes success, so swapping them
     * at a call site would invert both meanings.
     */
    public DropCompletedRunnable(Folder folder, View view, DropTarget.DragObject dragObject, boolean z, boolean z2) {
        this.folder = folder;
        this.target = view;
        this.dragObject = dragObject;
        this.isFlingToDelete = z;
        this.success = z2;
    }

    @Override
    public final void run() {
        boolean z = this.isFlingToDelete;
        boolean z2 = this.success;
        Folder folder = this.folder;
        folder.onDropCompleted(this.target, this.dragObject, z, z2);
        // The field is cleared only after onDropCompleted returns, so during that call it still
        // holds whatever it held before.
        folder.mDeferredAction = null;
    }
}
