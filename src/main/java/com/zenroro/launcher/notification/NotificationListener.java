package com.zenroro.launcher.notification;

import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.SettingData;

/**
 * The launcher's notification listener; the badge settings check whether the user enabled it
 * (pl.droidsonroids.gif.SettingData.isNotificationListenerServiceEnabled). While connected it counts the
 * notifications of the apps chosen on the badge page ("pref_show_badge_app") and tells the launcher
 * on each change; with the badge switch off no app has any.
 */
public class NotificationListener extends NotificationListenerService {

    /** Takes the badge counts, by package, of the apps that show one now. */
    public interface NotificationsChangedListener {
        void onNotificationsChanged(HashMap<String, Integer> counts);
    }

    private static NotificationListener sConnected;
    private static NotificationsChangedListener sListener;

    /** The launcher's badges follow the notifications from now on, starting with those shown now. */
    public static void setNotificationsChangedListener(NotificationsChangedListener listener) {
        sListener = listener;
        if (sConnected != null) {
            sConnected.publish();
        }
    }

    public static void removeNotificationsChangedListener(NotificationsChangedListener listener) {
        if (sListener == listener) {
            sListener = null;
        }
    }

    @Override
    public void onListenerConnected() {
        sConnected = this;
        publish();
    }

    @Override
    public void onListenerDisconnected() {
        sConnected = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        publish();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        publish();
    }

    private void publish() {
        if (sListener == null) {
            return;
        }
        HashMap<String, Integer> counts = new HashMap<>();
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_badge_switch_master_button_state", false)) {
            List<String> chosen = Arrays.asList(SettingData.getShowBadgeApps(this).split(";"));
            for (StatusBarNotification sbn : getActiveNotifications()) {
                if (chosen.contains(sbn.getPackageName())) {
                    counts.merge(sbn.getPackageName(), 1, Integer::sum);
                }
            }
        }
        sListener.onNotificationsChanged(counts);
    }
}
