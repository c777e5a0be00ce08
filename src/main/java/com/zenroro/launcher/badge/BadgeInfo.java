package com.zenroro.launcher.badge;

/**
 * The notification badge of an app icon: how many notifications the app shows.
 */
public class BadgeInfo {
    private final int mNotificationCount;

    public BadgeInfo(int notificationCount) {
        mNotificationCount = notificationCount;
    }

    public int getNotificationCount() {
        return mNotificationCount;
    }
}
