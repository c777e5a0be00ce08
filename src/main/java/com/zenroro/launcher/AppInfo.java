/*
 * Describes one launchable activity. The constructors fill in the component, the title and the
 * launch intent, and getIntent hands that intent to whoever starts the app.
 */
package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

import com.zenroro.launcher.compat.LauncherActivityInfoCompat;

/**
 * A launchable activity of an installed app.
 */
public class AppInfo extends ItemInfoWithIcon {
    public Intent intent;
    public ComponentName componentName;
    public long lastUpdateTime;

    public AppInfo() {
        // Every constructor reaches this one through this(), so every entry is tagged as an
        // application item.
        itemType = ITEM_TYPE_APPLICATION;
    }

    public AppInfo(ComponentName componentName, CharSequence title) {
        this();
        this.componentName = componentName;
        this.title = title;
        // The title doubles as the accessibility description.
        this.contentDescription = title;
        this.intent = makeLaunchIntent(componentName);
    }

    /** The app of a launchable activity of the user; its icon comes from the IconCache. */
    public AppInfo(Context context, LauncherActivityInfoCompat info, UserHandle user) {
        this(info.getComponentName(), info.getLabel());
        this.user = user;
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        // NEW_TASK starts the app in its own task rather than the launcher's, and
        // RESET_TASK_IF_NEEDED lets the system reset that task when it is brought forward.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }
}
