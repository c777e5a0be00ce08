package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zenroro.launcher.heart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionRunnable;
import unnamed.MineWallpaperItemClickListener;
import unnamed.ThemePackage;
import unnamed.WallpaperDeleteListener;
import unnamed.WallpaperItem;

/**
 * The "my wallpapers" page of the store (the wallpaper store's live wallpaper page, the store's
 * local wallpaper page): a grid whose first cell picks a picture from the gallery, then one cell a
 * thumbnail of the store's wallpaper thumb folder. A thumbnail named after a live wallpaper type
 * ("type_video_wallpaper&lt;name&gt;.png", "particle&lt;name&gt;.png", ...) stands for that live
 * wallpaper, any other for a picture (MineWallpaperItemClickListener); a long press deletes one
 * (WallpaperDeleteListener; each cell is tagged with its thumbnail's name). On attach it copies the
 * wallpapers of the installed theme packages into the store's wallpaper folder, off the main
 * thread.
 */
public class MineWallpaperView extends WallpaperLocalView {
    /** The live wallpaper types, as the thumbnails' names begin. */
    public static final String[] TYPES = {"type_water_ripple_wallpaper", "type_video_wallpaper", "gradient", "bezier_clock",
            "hypnotic_clock", "particle", "xperiaz01", "xperiaz02", "xperiaz03", "space"};
    public Activity activity;
    /** The wallpapers after the picker cell, in grid order. */
    public final ArrayList<WallpaperItem> items = new ArrayList<>();
    /** The video of the video wallpaper last tapped. */
    public String videoPath;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = (Activity) context;
        a = activity;
        adapter = new BaseAdapter() {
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
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(context);
                if (position == 0) {
                    view.setImageResource(R.drawable.select_pic);
                    view.setTag(null);
                } else {
                    File thumb = new File(items.get(position - 1).thumbPath);
                    view.setImageDrawable(Drawable.createFromPath(thumb.getPath()));
                    view.setTag(thumb.getName().replace(".png", ""));
                }
                return view;
            }

            /** The thumb folder is read again, e.g. after a delete. */
            @Override
            public void notifyDataSetChanged() {
                loadItems();
                super.notifyDataSetChanged();
            }
        };
        loadItems();
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new MineWallpaperItemClickListener(this));
        grid.setOnItemLongClickListener(new WallpaperDeleteListener(this));
        addView(grid);
    }

    /** Lists the store's wallpaper thumbnails, in name order. */
    public void loadItems() {
        items.clear();
        String[] thumbs = new File(KKStoreTabHostActivity.sdPath + File.separator + ".ThemePlay/wallpaper/thumb").list();
        if (thumbs == null) {
            return;
        }
        Arrays.sort(thumbs);
        for (String thumb : thumbs) {
            WallpaperItem item = new WallpaperItem();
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Thread(new ActionRunnable(this, 19), "theme-wallpapers").start();
    }

    /** Adds each resolved package once, with the file its wallpaper goes to. */
    @Override
    public void addThemes(PackageManager packageManager, List<ResolveInfo> infos) {
        File dir = new File(KKStoreTabHostActivity.j + File.separator + ".ThemePlay/wallpaper/theme");
        dir.mkdirs();
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            boolean known = false;
            for (Object theme : themes) {
                known |= ((ThemePackage) theme).packageName.equals(packageName);
            }
            if (!known) {
                themes.add(new ThemePackage(packageName, new File(dir, packageName + ".jpg").getPath()));
            }
        }
    }
}
