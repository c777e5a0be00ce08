package unnamed;

import android.content.Context;
import android.content.res.Configuration;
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
    /** A user without prime previewed a prime-only feature; leaving the preview puts it back. */
    public static boolean primeFeatureUsed;

    /** Writes one line of the ad-load timing log. */
    public static void log(String line) {
        android.util.Log.d("Logger2", line);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    private static final Logger2 INSTANCE = new Logger2();
    private Context context;

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    /** The answers for this context. */
    public Logger2 forContext(Context context) {
        Logger2 logger = new Logger2();
        logger.context = context;
        return logger;
    }

    /** Whether the dark theme is on for the context. */
    public boolean isActive() {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
