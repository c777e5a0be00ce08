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
 * The store's local wallpaper tab. themes are the theme apps installed on the device (TaskRunnable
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
     * Shows the downloaded wallpapers' thumbnails in a grid; a long press on one offers to delete
     * it.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        a = (android.app.Activity) context;
        wallpapers = unnamed.ScreenDimensions.listLocalWallpapers();
        adapter = new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                return wallpapers.size();
            }

            @Override
            public Object getItem(int position) {
                return wallpapers.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                android.widget.ImageView view = convertView != null ? (android.widget.ImageView) convertView : new android.widget.ImageView(context);
                view.setTag(wallpapers.get(position));
                view.setImageDrawable(android.graphics.drawable.Drawable.createFromPath(
                        unnamed.ScreenDimensions.localWallpaperDir() + "thumb/" + wallpapers.get(position) + ".png"));
                return view;
            }
        };
        android.widget.GridView grid = new android.widget.GridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemLongClickListener(new unnamed.WallpaperDeleteListener(this));
        addView(grid);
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
