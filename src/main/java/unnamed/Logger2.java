package unnamed;

import android.os.Environment;

import java.io.File;

public final class Logger2 {
    /**
     * The theme folder: each downloaded theme is unpacked into a folder of its name here.
     */
    public static String baseDir = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/";
    /**
     * Where downloaded theme archives are saved before they are unpacked.
     */
    public static String THEME_SAVE_PATH = baseDir;
    /** Set once the user bought prime or subscribed. */
    public static boolean isPurchased;

    /** Writes one line of the ad-load timing log. */
    public static void log(String line) {
        android.util.Log.d("Logger2", line);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
