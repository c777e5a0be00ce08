package unnamed;

/** Told the 3D wallpaper list that WallpaperListLoader read, null when there was none. */
public interface WallpaperDataListener {
    void onDataLoaded(String data);
}
