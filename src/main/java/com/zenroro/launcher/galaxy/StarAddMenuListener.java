/*
 * Handles the star add menu. Id 0 collects the app components already placed on stars in the focus
 * star's id group and passes them to requestAddAppsToGalaxy. Id 1 calls
 * requestAddAppsToGalaxyFolder with an empty list. Ids 7 and 8 are the page shape actions. Every
 * choice then closes the floating views.
 */
package com.zenroro.launcher.galaxy;

import android.content.ComponentName;

import com.zenroro.launcher.AbstractFloatingView;
import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.Utilities;

import java.util.ArrayList;

final class StarAddMenuListener implements OnStarItemSelectListener {
    final GalaxyPage galaxyPage;
    final Launcher launcher;

    public StarAddMenuListener(GalaxyPage galaxyPage, Launcher launcher) {
        this.galaxyPage = galaxyPage;
        this.launcher = launcher;
    }

    @Override
    public final void onItemClick(Star mFocusStar, int itemId) {
        if (itemId == 0) {
            ArrayList<ComponentName> listComponentName = new ArrayList<>();
            for (int index = 0; index < this.galaxyPage.allStar.size(); index++) {
                Star item = this.galaxyPage.allStar.get(index);
                int id1 = item.starImpl.id;
                int id2 = mFocusStar.starImpl.id;
                // Only stars in the same id range (below 13, or 13 and up) as the clicked star count
                if ((id1 >= 13 || id2 >= 13) && (id1 < 13 || id2 < 13)) {
                    // For a focus star with id 5, an item star with id 15 is skipped here, while
                    // ids 2 and 12 go on to be checked.
                    continue;
                }
                // Placeholders and non-app views add nothing; an app view counts only when its tag
                // is a ShortcutInfo with a target component.
                if (!(item.targetView instanceof StarAddView) && (item.targetView instanceof BubbleTextView)) {
                    Object tag = item.targetView.getTag();
                    if (tag instanceof ShortcutInfo && ((ShortcutInfo) tag).getTargetComponent() != null) {
                        listComponentName.add(((ShortcutInfo) tag).getTargetComponent());
                    }
                }
            }
            this.launcher.requestAddAppsToGalaxy(listComponentName);
        } else if (itemId == 1) {
            this.launcher.requestAddAppsToGalaxyFolder(new ArrayList<>());
        } else if (itemId == 7) {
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
