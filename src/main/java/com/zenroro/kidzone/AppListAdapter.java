package com.zenroro.kidzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import unnamed.AppInfo;

/**
 * The kid zone's grid: one cell per chosen app, then one more cell, the settings entry, which
 * AppListView answers at position items.size().
 */
public class AppListAdapter extends BaseAdapter {
    public final int kind;
    public Context context;
    public ArrayList<AppInfo> items;
    public LayoutInflater inflater;

    public AppListAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.icon_title_item, parent, false);
        ImageView icon = view.findViewById(R.id.icon);
        TextView title = view.findViewById(R.id.title);
        if (position < items.size()) {
            AppInfo appInfo = items.get(position);
            icon.setImageDrawable(appInfo.icon);
            title.setText(appInfo.label);
        } else {
            icon.setImageResource(android.R.drawable.ic_menu_preferences);
            title.setText(R.string.kidzone_menu_setting);
        }
        return view;
    }
}
