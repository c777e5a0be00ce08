package unnamed;

/** Files of the 3D wallpaper store. */
public final class WallpaperFiles {
    /** The cached wallpaper list, in the app's external files folder. */
    public static final String dataFileName = "wallpaper3d_data.json";

    private WallpaperFiles() {
    }
}
