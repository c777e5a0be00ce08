/*
 * Runs one of three deferred follow-ups on a folder, chosen by kind: 0 may replace the folder, 1
 * leaves spring-loaded drag mode, and any other value resets the elapsed container time on the
 * launcher's user event dispatcher.
 */
package com.zenroro.launcher.folder;

final class FolderFollowUpRunnable implements Runnable {
    public final int kind;
    final Folder folder;

    public FolderFollowUpRunnable(Folder folder, int i) {
        this.kind = i;
        this.folder = folder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Folder folder = this.folder;
        switch (i) {
            case 0:
                // Replaces the folder only when it holds no items.
                if (folder.mContent.getItemCount() < 1) {
                    folder.replaceFolderWithFinalItem();
                    return;
                }
                return;
            case 1:
                // Leaves spring-loaded drag mode after a 500 ms delay.
                folder.mLauncher.exitSpringLoadedDragModeDelayed(500, null, true);
                return;
            // Every kind other than 0 and 1 lands here, so an unknown kind still resets the timer.
            default:
                folder.mLauncher.getUserEventDispatcher().resetElapsedContainerMillis();
        }
    }
}
