package unnamed;

import android.view.View;

import com.midelor.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;

/**
 * A tap on a row of the app picker: it picks the app, or unpicks it if it was picked. No more than
 * maxSelect apps can be picked.
 */
public final class AppItemClickListener implements View.OnClickListener {
    public final int kind;
    public final AppListAdapter adapter;
    public final AppViewHolder holder;
    public final ComponentKey key;

    public AppItemClickListener(AppListAdapter adapter, AppViewHolder holder, ComponentKey key, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        ChoseAppsActivity activity = adapter.activity;
        if (activity.selectedApps.contains(key)) {
            activity.selectedApps.remove(key);
        } else if (activity.selectedApps.size() < activity.maxSelect) {
            activity.selectedApps.add(key);
        }
        holder.binding.checkBox.setChecked(activity.selectedApps.contains(key));
    }
}
