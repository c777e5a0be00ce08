package com.test3dwallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * The 3D live wallpaper that the 3D wallpaper preview applies through the system chooser.
 */
public class LiveWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
