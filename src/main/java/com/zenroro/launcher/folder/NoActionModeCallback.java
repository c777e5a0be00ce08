/*
 * Action mode callback that stops any action mode from starting: onCreateActionMode returns false,
 * which makes the platform abort the mode, so no contextual menu is shown.
 */
package com.zenroro.launcher.folder;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class NoActionModeCallback implements ActionMode.Callback {
    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    /**
     * Nothing needs cleanup here, because creation always refuses the mode.
     */
    @Override
    public final void onDestroyActionMode(ActionMode mode) {

    }
}
