package com.test3dwallpaper.store;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import unnamed.WallpaperDataListener;
import unnamed.WallpaperItem;

/**
 * The 3D wallpaper store; internalWallpaper is the built-in 3D wallpaper of this launcher style
 * (registered by WallpaperRecommendHelper), null when the style has none.
 */
public class wallpaper3dStoreMain extends Activity {
    public static WallpaperItem internalWallpaper;
    /** Set once the user bought prime or subscribed. */
    public static boolean isPurchased;
    /** Told the wallpaper list once it is loaded. */
    public WallpaperDataListener dataListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
}
