package unnamed;

import android.os.Build;

public final class Platform {
    /** Home and lock screen wallpapers can be set apart from API 24 on. */
    public static boolean supportsLockWallpaper() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
