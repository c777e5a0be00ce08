package com.welrovan.theme.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import java.util.List;

/**
 * The wallpapers of one store category (extra "category"), as the latest page shows them.
 * progressDialog shows while the list loads; wallpapers is the loaded list (null until it loads).
 */
public class WallpaperEachCategoryActivity extends Activity {
    public ProgressDialog progressDialog;
    public List wallpapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallpaperLatestView list = new WallpaperLatestView(this, null);
        list.category = getIntent().getStringExtra("category");
        list.onCreate(savedInstanceState);
        wallpapers = list.adapter.items;
        setContentView(list);
    }
}
