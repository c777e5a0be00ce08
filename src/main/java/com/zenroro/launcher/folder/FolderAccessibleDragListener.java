/*
 * Accessible-drag helper for a folder's content group. Besides the base adapter's enable and
 * disable handling, it hides the folder footer and all its descendants from accessibility services
 * while accessible drag is on. It restores automatic importance when accessible drag is turned
 * off.
 */
package com.zenroro.launcher.folder;

import android.view.View;
import android.view.ViewGroup;

import com.zenroro.launcher.accessibility.AccessibleDragListenerAdapter;

final class FolderAccessibleDragListener extends AccessibleDragListenerAdapter {
    final Folder folder;

    public FolderAccessibleDragListener(Folder folder, ViewGroup viewGroup) {
        super(viewGroup, 1);
        this.folder = folder;
    }

    @Override
    public final void enableAccessibleDrag(boolean enable) {
        // The base adapter is updated first, and the footer second.
        super.enableAccessibleDrag(enable);
        Folder.getFooter(this.folder).setImportantForAccessibility(enable
                ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
}
