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

    public ThemeLatestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
