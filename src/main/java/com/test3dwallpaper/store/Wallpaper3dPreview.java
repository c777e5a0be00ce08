package com.test3dwallpaper.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The preview of a 3D wallpaper. loadingView shows until the preview is ready; applying is set
 * when the user chose to apply it and the live wallpaper chooser opens.
 */
public class Wallpaper3dPreview extends Activity {
    public Context appContext;
    public View loadingView;
    public boolean applying;
    /** Previewing only: applying records the pictures and sets nothing. */
    public boolean isPreviewMode;
    /** The wallpaper shown, its pictures, its file and the store's preferences. */
    public unnamed.WallpaperItem wallpaperItem;
    public java.util.ArrayList imageUrls;
    public String wallpaperPath;
    public android.content.SharedPreferences prefs;
    /** The wallpaper was set from this preview. */
    public boolean wallpaperSet;

    /** Sets the picture in the file as the home screen's wallpaper; false when that fails. */
    public static boolean applyWallpaper(Context context, String path) {
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeFile(path);
        if (picture == null) {
            return false;
        }
        try {
            android.app.WallpaperManager.getInstance(context).setBitmap(picture);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** The wallpaper is set: the preview has done its job and closes. */
    public void onWallpaperApplied() {
        wallpaperSet = true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        FrameLayout root = new FrameLayout(this);
        loadingView = new ProgressBar(this);
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setContentView(root);
    }
}
