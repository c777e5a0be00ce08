package com.welrovan.theme.store;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.List;

/**
 * The wallpapers of one store category. progressDialog shows while the list loads; wallpapers is
 * the loaded list (null until it loads).
 */
public class WallpaperEachCategoryActivity extends Activity {
    public ProgressDialog progressDialog;
    public List wallpapers;
}
