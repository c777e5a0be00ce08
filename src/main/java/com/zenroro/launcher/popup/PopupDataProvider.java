package com.zenroro.launcher.popup;

import android.content.ComponentName;

import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.badge.BadgeInfo;
import com.zenroro.launcher.notification.NotificationListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The notification badges of the apps, by package, as the notification listener counts them.
 */
public class PopupDataProvider implements NotificationListener.NotificationsChangedListener {
    private final Launcher mLauncher;
    private final HashMap<String, BadgeInfo> mPackageBadges = new HashMap<>();

    public PopupDataProvider(Launcher launcher) {
        mLauncher = launcher;
    }

    public BadgeInfo getBadgeInfoForItem(ItemInfo info) {
        ComponentName cn = info.getTargetComponent();
        return cn == null ? null : mPackageBadges.get(cn.getPackageName());
    }

    /** The badges are now these; each icon on the home screen takes its app's. */
    @Override
    public void onNotificationsChanged(HashMap<String, Integer> counts) {
        mPackageBadges.clear();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            mPackageBadges.put(count.getKey(), new BadgeInfo(count.getValue()));
        }
        if (mLauncher.getWorkspace() == null) {
            return;
        }
        // Visits every view on the pages: none matches.
        mLauncher.getWorkspace().getFirstMatch((info, view) -> {
            if (view instanceof BubbleTextView && info != null) {
                ((BubbleTextView) view).applyBadgeState(info, true);
            }
            return false;
        });
    }
}
