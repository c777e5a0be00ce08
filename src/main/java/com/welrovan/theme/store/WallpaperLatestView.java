/*
 * Lists the wallpapers from the shared config in a two-column grid and opens the tapped one for
 * setting. onCreate builds the adapter with an empty item list and then calls update. update
 * reloads the config and copies in the matching items in config order. A tap passes the item's
 * image URL as intent data and its name as an extra.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welrovan.theme.store.config.WpaperConfigService;

import java.util.ArrayList;

import unnamed.WallpaperItem;
import unnamed.WallpaperLatestAdapter;

/**
 * The wallpaper store's "Latest" page: the store's wallpapers, newest first, two a row (only those
 * of one category when category is set). A tap opens the wallpaper in WallpaperSetActivity.
 */
public class WallpaperLatestView extends TabView implements AdapterView.OnItemClickListener {
    /**
     * Null shows every wallpaper. Otherwise only items whose tag equals it exactly are shown, so
     * items with an empty tag never match a set category.
     */
    public String category;
    public WallpaperLatestAdapter adapter;

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        adapter = new WallpaperLatestAdapter();
        adapter.inflater = LayoutInflater.from(getContext());
        adapter.items = new ArrayList();
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 8 / 9 = 960 pixels per cell.
        adapter.itemHeight = getResources().getDisplayMetrics().widthPixels * 8 / 9;
        GridView grid = new GridView(getContext());
        grid.setNumColumns(2);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        addView(grid);
        update();
    }

    /** Reads the store's wallpapers again and shows them. */
    public void update() {
        WpaperConfigService.load();
        // Cleared before refilling, so repeated update calls never duplicate items.
        adapter.items.clear();
        for (WallpaperItem item : WpaperConfigService.wallpapers) {
            if (category == null || category.equals(item.tag)) {
                adapter.items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        WallpaperItem item = (WallpaperItem) adapter.getItem(position);
        Intent intent = new Intent(getContext(), WallpaperSetActivity.class);
        // An http or https URL here makes WallpaperSetActivity download the file first. Any other
        // scheme is opened directly.
        intent.setData(Uri.parse(item.imageUrl));
        // Becomes the downloaded file's base name in WallpaperSetActivity.
        intent.putExtra("name", item.name);
        getContext().startActivity(intent);
    }
}
