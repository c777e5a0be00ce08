package com.zenroro.launcher.folder;

/**
 * Once a full-screen folder is open, its name field takes the focus for accessibility.
 */
final class FolderNameFocusRunnable implements Runnable {
    private final Folder2 folder;

    FolderNameFocusRunnable(Folder2 folder) {
        this.folder = folder;
    }

    @Override
    public void run() {
        folder.mFolderName.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
