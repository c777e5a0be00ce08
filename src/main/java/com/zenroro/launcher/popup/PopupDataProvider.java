package com.zenroro.launcher.popup;

import android.content.ComponentName;

import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.badge.BadgeInfo;

import java.util.HashMap;

/**
 * The notification badges of the apps, by package.
 */
public class PopupDataProvider {
    private final HashMap<String, BadgeInfo> mPackageBadges = new HashMap<>();

    public BadgeInfo getBadgeInfoForItem(ItemInfo info) {
        ComponentName cn = info.getTargetComponent();
        return cn == null ? null : mPackageBadges.get(cn.getPackageName());
    }
}
