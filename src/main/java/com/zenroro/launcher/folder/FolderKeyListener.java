/*
 * Key listener that moves focus from a focused folder to a given last child when Shift+Tab is
 * pressed.
 */
package com.zenroro.launcher.folder;

import android.view.KeyEvent;
import android.view.View;

final class FolderKeyListener implements View.OnKeyListener {
    final Folder folder;
    final View lastChild;

    public FolderKeyListener(Folder folder, View view) {
        this.folder = folder;
        this.lastChild = view;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Shift+Tab on the focused folder moves focus to the last child
        if (keyCode == 61 && event.hasModifiers(KeyEvent.META_SHIFT_ON) && this.folder.isFocused()) {
            // Returns whether focus actually moved, so the key counts as handled only in that
            // case; every other key returns false and continues normal dispatch.
            return this.lastChild.requestFocus();
        }
        return false;
    }
}
