package com.zenroro.launcher.guidepage;

import android.app.Activity;

/**
 * The guide shown over the notification access setting: how to turn on access for the badges.
 */
public class GuideEnableNotificationAccessActivity extends Activity {
}
