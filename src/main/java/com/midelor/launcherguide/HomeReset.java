package com.midelor.launcherguide;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Takes the user to where the default home app is chosen.
 */
public final class HomeReset {

    /** Opens the system's default home app setting; throws where the device has none. */
    public static void resetHome(Context context) {
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** As resetHome, falling back to the home chooser where the home setting is missing. */
    public static void resetDefaultHome(Context context) {
        try {
            resetHome(context);
        } catch (Exception e) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(home, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
