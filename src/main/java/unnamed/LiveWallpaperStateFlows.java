/*
 * Stores, for each live wallpaper service, the path of the picture or folder it draws, all in one
 * private SharedPreferences file with one key per service. It also opens the system screen that
 * installs a service as the live wallpaper. Every save goes through prefs with apply, so the value
 * is in memory at once and written to disk in the background. Code that reads these values must
 * use prefs with the same key constants. setLiveWallpaper first tries the preview screen for one
 * service and falls back to the general live wallpaper chooser.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * What each live wallpaper of the store shows, kept in the "live_wallpaper" preferences: the
 * picture (or folder) a wallpaper service draws, under the service's key. setLiveWallpaper asks
 * the system to make a service the live wallpaper.
 */
public final class LiveWallpaperStateFlows {
    /**
     * Name of the preferences file; renaming it leaves every saved path behind in the old file.
     */
    public static final String PREFS_NAME = "live_wallpaper";
    /**
     * The water ripple wallpaper is the only one with two keys, a background and a mask, and both
     * are written together.
     */
    public static final String KEY_WATER_RIPPLE_BACKGROUND = "water_ripple_background";
    public static final String KEY_WATER_RIPPLE_MASK = "water_ripple_mask";
    public static final String KEY_BEZIER_CLOCK = "bezier_clock_background";
    public static final String KEY_HYPNOTIC_CLOCK = "hypnotic_clock_background";
    public static final String KEY_PARTICLE = "particle_background";
    public static final String KEY_XPERIA_Z01 = "xperiaz01_background";
    public static final String KEY_XPERIA_Z02 = "xperiaz02_background";
    public static final String KEY_XPERIA_Z03 = "xperiaz03_background";
    /**
     * Unlike the other keys, this one holds a folder rather than a single picture file.
     */
    public static final String KEY_SPACE = "space_dir";

    private LiveWallpaperStateFlows() {
    }

    /**
     * Each call asks the context for the same named file, and MODE_PRIVATE keeps it to this app.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Shared by the single-path savers; apply updates memory at once and writes the disk copy
     * asynchronously.
     */
    private static void save(Context context, String key, String path) {
        prefs(context).edit().putString(key, path).apply();
    }

    /**
     * One editor and one apply, so the background and mask are committed as a pair rather than in
     * two separate writes.
     */
    public static void saveWaterRipplePaths(Context context, String background, String mask) {
        prefs(context).edit().putString(KEY_WATER_RIPPLE_BACKGROUND, background).putString(KEY_WATER_RIPPLE_MASK, mask).apply();
    }

    public static void saveBezierClockBackground(Context context, String path) {
        save(context, KEY_BEZIER_CLOCK, path);
    }

    public static void saveHypnoticClockBackground(Context context, String path) {
        save(context, KEY_HYPNOTIC_CLOCK, path);
    }

    public static void saveParticleBackground(Context context, String path) {
        save(context, KEY_PARTICLE, path);
    }

    public static void saveXperiaZ01Background(Context context, String path) {
        save(context, KEY_XPERIA_Z01, path);
    }

    public static void saveXperiaZ02Background(Context context, String path) {
        save(context, KEY_XPERIA_Z02, path);
    }

    public static void saveXperiaZ03Background(Context context, String path) {
        save(context, KEY_XPERIA_Z03, path);
    }

    public static void saveSpaceWallpaperDir(Context context, String dir) {
        save(context, KEY_SPACE, dir);
    }

    /** Asks the system to set the service as the live wallpaper (its chooser when it has no direct screen). */
    public static void setLiveWallpaper(Context context, Class<?> service) {
        // The component extra tells the system which service to preview, so the user lands
        // directly on its set screen.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, service));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fallback for devices with no direct preview screen; if the chooser is missing too,
            // nothing happens and the caller is not told.
            try {
                context.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
