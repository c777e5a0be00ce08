/*
 * Handles menu choices on a folder star, acting only on id 4 (reset the star) and the page-level
 * ids 7 to 9. Id 7 removes the shape: on the new-style launcher it asks for confirmation first,
 * otherwise it clears the path directly. Any other id does nothing but close the floating views.
 */
package com.zenroro.launcher.galaxy;

import com.zenroro.launcher.AbstractFloatingView;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Utilities;

import pl.droidsonroids.gif.SettingData;

final class FolderStarMenuListener implements OnStarItemSelectListener {
    final GalaxyPage galaxyPage;
    final Launcher launcher;

    public FolderStarMenuListener(GalaxyPage galaxyPage, Launcher launcher) {
        this.galaxyPage = galaxyPage;
        this.launcher = launcher;
    }

    @Override
    public final void onItemClick(Star star, int itemId) {
        if (itemId == 4) {
            if (star != null) {
                star.reset();
            }
        } else if (itemId == 7) {
            if (Utilities.IS_NEW_STYLE_LAUNCHER) {
                this.galaxyPage.confirmRemoveShapeDialog(this.launcher);
            } else {
                this.galaxyPage.updateLovePath(0, "none", false);
            }
        } else if (itemId == 8) {
            this.launcher.onClickShapeButton(null);
        } else if (itemId == 9) {
            this.galaxyPage.updatePageTextVisible(!SettingData.getShapeNameShow(this.launcher, GalaxyPage.getPageScreenId(this.galaxyPage)));
        }
        // Runs for every id, so this menu always closes with animation.
        AbstractFloatingView.closeAllOpenViews(this.launcher);
    }
}
