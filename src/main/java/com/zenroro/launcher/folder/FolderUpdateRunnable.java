/*
 * Deferred folder updates chosen by kind. Kind 0 clears the folder name hint and then calls
 * onHintCleared. Any other kind dissolves a folder that has at most one item left: a single
 * remaining item is written to the folder's own container, screen and cell, the folder icon is
 * removed and unregistered as a drop target, and the freed shortcut is added to the workspace and
 * focused. A folder with two or more items is left untouched.
 */
package com.zenroro.launcher.folder;

import android.view.View;

import com.zenroro.launcher.DropTarget;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.ShortcutInfo;

final class FolderUpdateRunnable implements Runnable {
    public final int kind;
    final Folder folder;

    public FolderUpdateRunnable(Folder folder, int i) {
        this.kind = i;
        this.folder = folder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Folder folder = this.folder;
        switch (i) {
            case 0:
                folder.mFolderName.setHint("");
                Folder.onHintCleared(folder);
                return;
            default:
                Launcher launcher = folder.mLauncher;
                int numItems = folder.mInfo.contents.size();
                // With zero items, only the folder icon is removed; with exactly one item, that
                // item also takes the folder's place.
                if (numItems <= 1) {
                    View finalChild = null;
                    ShortcutInfo finalItem = null;
                    if (numItems == 1) {
                        launcher.getCellLayout(folder.mInfo.container, folder.mInfo.screenId);
                        // Takes the last item out of the folder and stores it at the folder's own
                        // container, screen, cell and rank (a galaxy star's id).
                        finalItem = folder.mInfo.contents.remove(0);
                        finalItem.rank = folder.mInfo.rank;
                        finalChild = launcher.createShortcut(finalItem);
                        launcher.getModelWriter().addOrMoveItemInDatabase(finalItem, folder.mInfo.container, folder.mInfo.screenId, folder.mInfo.cellX, folder.mInfo.cellY);
                    }
                    launcher.removeItem(folder.mFolderIcon, folder.mInfo, true);
                    if (folder.mFolderIcon instanceof DropTarget) {
                        folder.mDragController.removeDropTarget((DropTarget) folder.mFolderIcon);
                    }
                    if (finalChild != null) {
                        launcher.getWorkspace().addInScreenFromBind(finalChild, finalItem);
                        finalChild.requestFocus();
                    }
                }
        }
    }
}
