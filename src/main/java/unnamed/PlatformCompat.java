package unnamed;

import android.os.Build;

public final class PlatformCompat {
    private PlatformCompat() {
    }

    /** From API 24 on, the home and lock screen wallpapers are set apart. */
    public static boolean useExtendedSetter() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
