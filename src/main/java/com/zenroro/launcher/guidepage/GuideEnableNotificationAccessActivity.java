package com.zenroro.launcher.guidepage;

import android.app.Activity;

/**
 * The guide shown over the notification access setting: how to turn on access for the badges.
 */
public class GuideEnableNotificationAccessActivity extends Activity {

    /** The posted step: the guide closes and leaves the notification access setting in view. */
    public static void runPostedTask(GuideEnableNotificationAccessActivity activity) {
        activity.finish();
    }
}
