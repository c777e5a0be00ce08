/*
 * Handles a menu choice on a star that holds an app, given the chosen item id. Item ids 3, 5 and 6
 * read the app view's ItemInfo tag to open details, uninstall or edit the icon. Ids 1, 2 and 4 act
 * on the clicked star: they store it as the launcher's focus star or reset it. Ids 7 to 9 act on
 * the page's shape and label instead. Every branch ends by closing the launcher's open floating
 * views.
 */
package com.zenroro.launcher.galaxy;

import android.content.ComponentName;

import com.zenroro.launcher.AbstractFloatingView;
import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.InfoDropTarget;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.UninstallDropTarget;
import com.zenroro.launcher.Utilities;

import java.util.ArrayList;

import pl.droidsonroids.gif.SettingData;

final class AppStarMenuListener implements OnStarItemSelectListener {
    final GalaxyPage galaxyPage;
    /**
     * The app view whose tag supplies the ItemInfo for details, uninstall and icon editing; item
     * id 1 reads the clicked star's own targetView instead.
     */
    final BubbleTextView view;
    final Launcher launcher;

    public AppStarMenuListener(GalaxyPage galaxyPage, BubbleTextView view, Launcher launcher) {
        this.galaxyPage = galaxyPage;
        this.view = view;
        this.launcher = launcher;
    }

    @Override
    public final void onItemClick(Star clickStar, int itemId) {
        ItemInfo itemInfo;
        if (itemId == 3) {
            itemInfo = (ItemInfo) view.getTag();
            if (itemInfo != null) {
                InfoDropTarget.startDetailsActivityForInfo(itemInfo, this.launcher, null, null, null);
            }
        } else if (itemId == 4) {
            if (clickStar != null) {
                clickStar.reset();
            }
        } else if (itemId == 2) {
            this.launcher.showAppsView(true);
            // Records the clicked star in the launcher's mFocusStar field, the same field item id
            // 1 sets before asking for the folder picker.
            this.launcher.mFocusStar = clickStar;
        } else if (itemId == 1) {
            this.launcher.mFocusStar = clickStar;
            ArrayList<ComponentName> componentNames = new ArrayList<>();
            // The list gets this star's app component only when its target view is a
            // BubbleTextView tagged with a ShortcutInfo that has a target component; otherwise an
            // empty list is sent.
            if (clickStar.targetView instanceof BubbleTextView && clickStar.targetView.getTag() instanceof ShortcutInfo &&
                    ((ShortcutInfo) clickStar.targetView.getTag()).getTargetComponent() != null) {
                componentNames.add(((ShortcutInfo) clickStar.targetView.getTag()).getTargetComponent());
            }
            this.launcher.requestAddAppsToGalaxyFolder(componentNames);
        } else if (itemId == 5) {
            itemInfo = (ItemInfo) view.getTag();
            if (itemInfo != null) {
                UninstallDropTarget.startUninstallActivity(this.launcher, itemInfo, this.galaxyPage, clickStar);
            }
        } else if (itemId == 6) {
            itemInfo = (ItemInfo) view.getTag();
            if (itemInfo != null) {
                GalaxyPage.startEditIcon(this.galaxyPage, itemInfo);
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
        // Ids 6 and 8 close the floating views without animation; every other id, including ids no
        // branch matched, closes them animated.
        if (itemId != 6 && itemId != 8) {
            AbstractFloatingView.closeAllOpenViews(this.launcher);
            return;
        }
        AbstractFloatingView.closeAllOpenViewsNoAnim(this.launcher);
    }
}
