package com.zenroro.launcher.badge.badgesetting;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the badge settings list: the master switch, the settings row, the recommended apps
 * under their header, then the other apps under theirs.
 */
public final class BadgeAppsItemHelper {
    private final ArrayList<BadgeAppsItemInfo> mItems = new ArrayList<>();

    public BadgeAppsItemHelper(List recommendedApps, List commonApps) {
        mItems.add(new BadgeAppsItemInfo(1000, 0));
        mItems.add(new BadgeAppsItemInfo(1001, 0));
        mItems.add(new BadgeAppsItemInfo(1002, 0));
        for (int i = 0; i < recommendedApps.size(); i++) {
            mItems.add(new BadgeAppsItemInfo(1004, i));
        }
        mItems.add(new BadgeAppsItemInfo(1003, 0));
        for (int i = 0; i < commonApps.size(); i++) {
            mItems.add(new BadgeAppsItemInfo(1005, i));
        }
    }

    public ArrayList<BadgeAppsItemInfo> getItemInfo() {
        return mItems;
    }

    /** One row: its view type and its position inside its own section. */
    public static final class BadgeAppsItemInfo {
        private final int type;
        private final int sectionPosition;

        BadgeAppsItemInfo(int type, int sectionPosition) {
            this.type = type;
            this.sectionPosition = sectionPosition;
        }

        public int getType() {
            return type;
        }

        public int getSectionPosition() {
            return sectionPosition;
        }
    }
}
