/*
 * Confirms shape removal: on ok it resets the page path to "none", using the same call the menu
 * listeners make when no confirmation is shown, then dismisses the dialog.
 */
package com.zenroro.launcher.galaxy;

import com.zenroro.launcher.dialog.RemoveShapeDialog;
import com.zenroro.launcher.dialog.OnOkClickListener;

final class RemoveShapeOkListener implements OnOkClickListener {
    final GalaxyPage galaxyPage;
    final RemoveShapeDialog dialog;

    public RemoveShapeOkListener(GalaxyPage galaxyPage, RemoveShapeDialog dialog) {
        this.galaxyPage = galaxyPage;
        this.dialog = dialog;
    }

    @Override
    public final void onOkClick() {
        this.galaxyPage.updateLovePath(0, "none", false);
        this.dialog.dismiss();
    }
}
