/*
 * Shows one row per app, with its icon, its title and a switch, and keeps the switched-on package
 * names in mSelectedPkgs. The constructor loads that list once from the saved string. After that,
 * each switch change goes through setSelected, which updates the list and writes the whole list
 * back as one string.
 */
package com.zenroro.launcher.badge.badgesetting;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.material.widget.Switch;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.SettingData;
import unnamed.PrefsHelper;

/**
 * Every app with its badge switch. A switch adds or removes the app's package in
 * "pref_show_badge_app", stored as package names each followed by ';'.
 */
public final class BadgeAppListAdapter extends RecyclerView.Adapter<BadgeAppListAdapter.Holder> {
    private final Context mContext;
    /**
     * When false, every switch is disabled and row clicks do nothing, so the saved list cannot
     * change through this adapter.
     */
    private final boolean mEnabled;
    /**
     * Held by reference and not copied; an index into this list is the adapter position.
     */
    private final ArrayList<AppInfo> mApps;
    /**
     * Package names in saved order. setSelected never adds a name that is already listed, but the
     * constructor adds whatever the saved string holds.
     */
    private final ArrayList<String> mSelectedPkgs = new ArrayList<>();

    public BadgeAppListAdapter(Context context, boolean enabled, ArrayList<AppInfo> apps) {
        mContext = context;
        mEnabled = enabled;
        mApps = apps;
        String saved = SettingData.getShowBadgeApps(context);
        if (!TextUtils.isEmpty(saved)) {
            // split drops trailing empty strings, so a saved "a;b;" gives [a, b] and no third,
            // empty entry.
            for (String pkg : saved.split(";")) {
                mSelectedPkgs.add(pkg);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.badge_apps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppInfo info = mApps.get(position);
        holder.tvApp.setText(info.title);
        // A missing or recycled bitmap clears the image, so a reused row does not keep the
        // previous app's icon.
        if (info.iconBitmap != null && !info.iconBitmap.isRecycled()) {
            holder.ivIcon.setImageBitmap(info.iconBitmap);
        } else {
            holder.ivIcon.setImageDrawable(null);
        }
        // Cleared before the checked state is set, so that change cannot reach the listener bound
        // to the app this row showed before.
        holder.appSwitch.checkedChangeListener = null;
        ComponentName cn = info.componentName;
        // An app without a component name shows unchecked, and setSelected ignores it.
        holder.appSwitch.setCheckedImmediately(cn != null && mSelectedPkgs.contains(cn.getPackageName()));
        holder.appSwitch.setEnabled(mEnabled);
        holder.appSwitch.checkedChangeListener = (view, isChecked) -> setSelected(info, isChecked);
        holder.itemView.setOnClickListener(v -> {
            if (mEnabled) {
                holder.appSwitch.setChecked(!holder.appSwitch.checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mApps.size();
    }

    private void setSelected(AppInfo info, boolean selected) {
        if (info.componentName == null) {
            return;
        }
        String pkg = info.componentName.getPackageName();
        if (selected && !mSelectedPkgs.contains(pkg)) {
            mSelectedPkgs.add(pkg);
        } else if (!selected) {
            mSelectedPkgs.remove(pkg);
        }
        // Rebuilt from the whole list, in order. With [a] and then b switched on, the stored value
        // becomes "a;b;"; with every switch off it becomes an empty string.
        StringBuilder builder = new StringBuilder();
        for (String s : mSelectedPkgs) {
            builder.append(s).append(';');
        }
        PrefsHelper.getInstance(mContext).putString(PrefsHelper.getDefaultPrefName(mContext),
                "pref_show_badge_app", builder.toString());
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvApp;
        final Switch appSwitch;

        Holder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvApp = view.findViewById(R.id.tv_app);
            appSwitch = view.findViewById(R.id.checkbox);
        }
    }
}
