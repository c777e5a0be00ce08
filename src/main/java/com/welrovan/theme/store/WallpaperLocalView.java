package com.welrovan.theme.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeEntry;

/**
 * The store's local wallpaper tab, as its long press (WallpaperDeleteListener) sees it: the store
 * screen it shows in, the downloaded wallpapers' names and the grid's adapter, told after a delete.
 * MineWallpaperView is this tab. themes are the theme apps installed on the device (TaskRunnable
 * kind 23 finds them and copies each one's wallpaper into its local file).
 */
public class WallpaperLocalView extends TabView {
    public final Context context;
    public ArrayList themes;
    /** The store screen that shows this tab. */
    public android.app.Activity a;
    /** The downloaded wallpapers' names (ScreenDimensions.listLocalWallpapers). */
    public ArrayList<String> wallpapers;
    public android.widget.BaseAdapter adapter;

    public WallpaperLocalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Adds a theme entry for each app among infos not yet listed; its wallpaper goes to
     * files/theme_wallpaper/&lt;package&gt;.jpg.
     */
    public void addThemes(PackageManager packageManager, List<ResolveInfo> infos) {
        File dir = new File(context.getFilesDir(), "theme_wallpaper");
        dir.mkdirs();
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            boolean listed = false;
            for (Object entry : themes) {
                listed |= ((ThemeEntry) entry).packageName.equals(packageName);
            }
            if (!listed) {
                themes.add(new ThemeEntry(packageName, new File(dir, packageName + ".jpg").getPath()));
            }
        }
    }
}
