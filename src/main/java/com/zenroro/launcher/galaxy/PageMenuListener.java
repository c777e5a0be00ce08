/*
 * Handles the page-level star menu, acting only on id 7 and id 8. Id 7 removes the shape, after
 * confirmation on the new-style launcher or directly otherwise; id 8 calls the launcher's shape
 * button handler. The star argument is never read, and every choice closes the floating views.
 */
package com.zenroro.launcher.galaxy;

import com.zenroro.launcher.AbstractFloatingView;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Utilities;

final class PageMenuListener implements OnStarItemSelectListener {
    final GalaxyPage galaxyPage;
    final Launcher launcher;

    public PageMenuListener(GalaxyPage galaxyPage, Launcher launcher) {
        this.galaxyPage = galaxyPage;
        this.launcher = launcher;
    }

    @Override
    public final void onItemClick(Star star, int itemId) {
        if (itemId == 7) {
            if (Utilities.IS_NEW_STYLE_LAUNCHER) {
                this.galaxyPage.confirmRemoveShapeDialog(this.launcher);
            } else {
                this.galaxyPage.updateLovePath(0, "none", false);
            }
        } else if (itemId == 8) {
            this.launcher.onClickShapeButton(null);
        }
        AbstractFloatingView.closeAllOpenViews(this.launcher);
    }
}
