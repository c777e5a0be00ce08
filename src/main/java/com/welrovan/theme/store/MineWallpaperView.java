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
 * The "my wallpapers" page of the store (the wallpaper store's live wallpaper page): a grid whose
 * first cell picks a picture from the gallery, then one cell a thumbnail of the store's wallpaper
 * thumb folder. A thumbnail named after a live wallpaper type ("type_video_wallpaper&lt;name&gt;.png",
 * "particle&lt;name&gt;.png", ...) stands for that live wallpaper, any other for a picture
 * (MineWallpaperItemClickListener). On attach it copies the wallpapers of the installed theme
 * packages into the store's wallpaper folder, off the main thread.
 */
public class MineWallpaperView extends TabView {
    /** The live wallpaper types, as the thumbnails' names begin. */
    public static final String[] TYPES = {"type_water_ripple_wallpaper", "type_video_wallpaper", "gradient", "bezier_clock",
            "hypnotic_clock", "particle", "xperiaz01", "xperiaz02", "xperiaz03", "space"};
    public final Context context;
    public ArrayList<ThemePackage> themes;
    public android.app.Activity activity;
    /** The wallpapers after the picker cell, in grid order. */
    public final ArrayList<unnamed.WallpaperItem> items = new ArrayList<>();
    /** The video of the video wallpaper last tapped. */
    public String videoPath;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        activity = (android.app.Activity) context;
        String[] thumbs = new File(KKStoreTabHostActivity.sdPath + File.separator + ".ThemePlay/wallpaper/thumb").list();
        if (thumbs != null) {
            java.util.Arrays.sort(thumbs);
            for (String thumb : thumbs) {
                unnamed.WallpaperItem item = new unnamed.WallpaperItem();
                item.thumbPath = KKStoreTabHostActivity.sdPath + File.separator + ".ThemePlay/wallpaper/thumb/" + thumb;
                item.name = thumb.replace(".png", "");
                for (String type : TYPES) {
                    if (item.name.startsWith(type)) {
                        item.type = type;
                        item.name = item.name.substring(type.length());
                        break;
                    }
                }
                items.add(item);
            }
        }
        android.widget.GridView grid = new android.widget.GridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                return items.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position == 0 ? null : items.get(position - 1);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                android.widget.ImageView view = convertView != null ? (android.widget.ImageView) convertView : new android.widget.ImageView(context);
                if (position == 0) {
                    view.setImageResource(com.zenroro.launcher.heart.R.drawable.select_pic);
                } else {
                    view.setImageDrawable(android.graphics.drawable.Drawable.createFromPath(items.get(position - 1).thumbPath));
                }
                return view;
            }
        });
        grid.setOnItemClickListener(new unnamed.MineWallpaperItemClickListener(this));
        addView(grid);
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
