package com.welrovan.theme.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionRunnable;
import unnamed.ThemePackage;

/**
 * The "my wallpapers" page of the store: on attach it copies the wallpapers of the installed
 * theme packages into the store's wallpaper folder, off the main thread.
 */
public class MineWallpaperView extends TabView {
    public final Context context;
    public ArrayList<ThemePackage> themes;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Thread(new ActionRunnable(this, 19), "theme-wallpapers").start();
    }

    /** Adds each resolved package once, with the file its wallpaper goes to. */
    public void addThemes(PackageManager packageManager, List<ResolveInfo> infos) {
        File dir = new File(KKStoreTabHostActivity.j + File.separator + ".ThemePlay/wallpaper/theme");
        dir.mkdirs();
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            boolean known = false;
            for (ThemePackage theme : themes) {
                known |= theme.packageName.equals(packageName);
            }
            if (!known) {
                themes.add(new ThemePackage(packageName, new File(dir, packageName + ".jpg").getPath()));
            }
        }
    }
}
