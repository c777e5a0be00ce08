package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The store's "Latest" tab: the newest themes in a list. loadingView shows until the first themes
 * are in.
 */
public class ThemeLatestView extends TabView {
    public final ArrayList themes = new ArrayList();
    public View loadingView;
    public RecyclerView.Adapter adapter;
    /** The order the list is sorted in, as last chosen ("theme_latest_sort"). */
    public static int sortMode;

    /** Reads the chosen order again and shows the list in it. */
    public void reload() {
        sortMode = getContext().getSharedPreferences("store_pref_file", 0).getInt("theme_latest_sort", sortMode);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ThemeLatestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
