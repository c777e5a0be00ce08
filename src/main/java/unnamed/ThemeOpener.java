package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Opens an installed theme by its package name: the theme app's own screen. */
public final class ThemeOpener {
    private ThemeOpener() {
    }

    public static void open(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
