/*
 * Shows one grid cell per wallpaper category and opens that category's list on a tap. onCreate
 * builds the adapter and grid, then calls update. update reloads the shared wallpaper config,
 * takes its distinct category names, and gives the adapter one default picture per name. The
 * adapter must exist before update runs, because update writes straight into it.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welrovan.theme.store.config.WpaperConfigService;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import unnamed.WallpaperCategoryAdapter;

/**
 * The wallpaper store's "Categories" page: one row a category of the store's wallpapers; a tap
 * opens that category's wallpapers (WallpaperEachCategoryActivity, extra "category").
 */
public class WallpaperCategoryView extends TabView implements AdapterView.OnItemClickListener {
    /**
     * Null until onCreate runs, so update and onItemClick depend on onCreate having run first.
     */
    public WallpaperCategoryAdapter adapter;

    public WallpaperCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        adapter = new WallpaperCategoryAdapter();
        adapter.context = getContext();
        adapter.inflater = LayoutInflater.from(getContext());
        // Each cell is one third of the screen width in whole pixels; for example, a
        // 1080-pixel-wide screen gives 360.
        adapter.itemHeight = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(getContext());
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        addView(grid);
        // Fills the grid from the saved config at once, so the page is not empty on first show.
        update();
    }

    /** Lists the categories of the store's wallpapers again. */
    public void update() {
        WpaperConfigService.load();
        ArrayList<String> names = WpaperConfigService.categories();
        // Both adapter arrays get one entry per category: three categories give three names and
        // three copies of the same default drawable id.
        adapter.categoryNames = names.toArray(new String[0]);
        adapter.pictureIds = new int[names.size()];
        java.util.Arrays.fill(adapter.pictureIds, R.drawable.ic_wallpaper_default_images);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), WallpaperEachCategoryActivity.class);
        // The category is read from the tapped cell's tag, not from position. The opened activity
        // uses it to show only that category's wallpapers.
        intent.putExtra("category", (String) view.getTag());
        getContext().startActivity(intent);
    }
}
