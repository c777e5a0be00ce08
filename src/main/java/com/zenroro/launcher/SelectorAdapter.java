/*
 * Adapts ChoseAppsActivity's sorted mApps into rows with an icon, a title and a mark checkbox. It
 * reads the owner's fields on every call. Each row is tagged with its AppInfo, so the activity's
 * ItemClick can find which app a row shows.
 */
package com.zenroro.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

final class SelectorAdapter extends BaseAdapter {
    final ChoseAppsActivity owner;

    public SelectorAdapter(ChoseAppsActivity customizationFragment) {
        super();
        owner = customizationFragment;
    }

    @Override
    public final int getCount() {
        return owner.mApps != null ? owner.mApps.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return owner.mApps != null ? owner.mApps.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; every field is rebound below, so a reused row carries no state
        // from its previous app.
        if (convertView == null) {
            convertView = owner.getLayoutInflater().inflate(R.layout.hidden_app_list_item, parent, false);
        }

        if (owner.mApps == null) {
            return convertView;
        }

        AppInfo item = owner.mApps.get(position);
        ImageView icon = convertView.findViewById(R.id.icon);
        CheckBox markView = convertView.findViewById(R.id.mark);
        TextView nameView = convertView.findViewById(R.id.appName);

        nameView.setText(item.title);
        
        // A missing or recycled bitmap falls back to the activity's default icon, since a recycled
        // Bitmap cannot be drawn.
        if (item.iconBitmap != null && !item.iconBitmap.isRecycled()) {
            icon.setImageBitmap(item.iconBitmap);
        } else {
            icon.setImageDrawable(owner.mDefaultDrawable);
        }

        markView.setChecked(owner.isChecked(item.componentName));
        convertView.setTag(item);

        return convertView;
    }
}
