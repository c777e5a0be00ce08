package unnamed;

/**
 * A theme app found on the device, and the local file its wallpaper is copied to.
 */
public final class ThemeEntry {
    public final String packageName;
    public final String wallpaperPath;

    public ThemeEntry(String packageName, String wallpaperPath) {
        this.packageName = packageName;
        this.wallpaperPath = wallpaperPath;
    }
}
