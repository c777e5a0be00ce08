package com.zenroro.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The custom icons chosen for apps, one entry per component (package/class).
 */
public class ChangeIconPreference {
    private static ChangeIconPreference sInstance;
    private final SharedPreferences mPrefs;

    private ChangeIconPreference(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("change_icon_preference", Context.MODE_PRIVATE);
    }

    public static synchronized ChangeIconPreference getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ChangeIconPreference(context);
        }
        return sInstance;
    }

    /** The custom icon stored for the component, or null when it has none. */
    public String getValue(String packageName, String className) {
        return mPrefs.getString(packageName + "/" + className, null);
    }
}
