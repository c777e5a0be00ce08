package com.test3dwallpaper.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zenroro.launcher.heart.R;

/**
 * The preview of a 3D wallpaper of the store (its position in the store's list comes with the
 * intent). loadingView shows until the preview is ready; the apply button (ClickDispatcher3 kind 12)
 * sets the wallpaper, or opens the prime screen for a prime wallpaper before it is bought; applying
 * is set when the user chose to apply it and the live wallpaper chooser opens.
 */
public class Wallpaper3dPreview extends Activity {
    public static final String EXTRA_POSITION = "extra_position";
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

    /** The picture at the address: an asset ("file:///android_asset/...") or a file; null when unreadable. */
    public static android.graphics.Bitmap picture(Context context, String url) {
        String asset = "file:///android_asset/";
        if (url == null || !url.startsWith(asset)) {
            return android.graphics.BitmapFactory.decodeFile(url);
        }
        try (java.io.InputStream in = context.getAssets().open(url.substring(asset.length()))) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return null;
        }
    }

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
        prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (position >= wallpaper3dStoreMain.wallpapers.size()) {
            finish();
            return;
        }
        wallpaperItem = wallpaper3dStoreMain.wallpapers.get(position);
        imageUrls = new java.util.ArrayList<>(wallpaperItem.files);
        wallpaperPath = wallpaperItem.previewUrl;
        FrameLayout root = new FrameLayout(this);
        android.widget.ImageView picture = new android.widget.ImageView(this);
        picture.setImageBitmap(picture(this, wallpaperItem.previewUrl));
        root.addView(picture);
        loadingView = new ProgressBar(this);
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        android.widget.Button apply = new android.widget.Button(this);
        apply.setId(R.id.wallpaper3d_apply);
        apply.setText(R.string.apply);
        apply.setOnClickListener(new unnamed.ClickDispatcher3(this, 12));
        root.addView(apply, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // the picture is in: the loading view goes
        new unnamed.TaskRunnable(this, 21).run();
    }
}
