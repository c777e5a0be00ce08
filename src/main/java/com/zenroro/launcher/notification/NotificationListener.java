package com.zenroro.launcher.notification;

import android.service.notification.NotificationListenerService;

/**
 * The launcher's notification listener; the badge settings check whether the user enabled it
 * (pl.droidsonroids.gif.i.isNotificationListenerServiceEnabled).
 */
public class NotificationListener extends NotificationListenerService {
}
