/*
 * Backs the notification badge settings list: a master switch, a settings row, a recommended-apps
 * header with its apps, and a common-apps header with its apps, whose row order and view types
 * come from BadgeAppsItemHelper. Master, common and per-app choices are kept in memory and written
 * through PrefsHelper, with the chosen packages joined into one semicolon-separated string. The
 * in-memory switchEnable flag decides whether app rows look active and accept changes; it is true
 * only when the stored master flag is set and the notification listener service check passes.
 * After state changes elsewhere, updateData re-reads preferences and redraws every row, and
 * openNotificationAccessSettings sends the user to grant listener access with a guide screen on
 * top.
 */
package com.zenroro.launcher.badge.badgesetting;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.billing.Security;
import com.zenroro.launcher.guidepage.GuideEnableNotificationAccessActivity;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.util.AppUtil;
import com.material.widget.Switch;

import java.util.ArrayList;

import pl.droidsonroids.gif.SettingData;

import unnamed.ListUtil;
import unnamed.PrefsHelper;

public final class NotificationBadgeAdapter extends RecyclerView.Adapter {
    private final NotificationBadgeActivity mContext;
    private final ArrayList<AppInfo> mCommonApps;
    /**
     * Mirrors the stored unread Gmail count flag and drives the Gmail row's switch instead of
     * mSelectedPkgs; it is refreshed only in the constructor and in updateData.
     */
    private boolean mGmailCheck;
    /**
     * True once the first-time selection of recommended apps has run; it is persisted so that
     * turning badges on again later does not reselect apps the user cleared.
     */
    private boolean hasClicked;
    private final BadgeAppsItemHelper badgeAppsItemHelper;
    private final ColorMatrixColorFilter colorMatrixColorFilter;
    /**
     * State of the common-apps header switch, read from and written back to
     * pref_badge_common_apps_state.
     */
    private boolean commonSwitchSate;
    private final ArrayList<AppInfo> mRecommendedApps;
    /**
     * Package names chosen for badges, in the order they were added; setSelectedItem adds no
     * duplicates and writes the list back after every change.
     */
    private final ArrayList<String> mSelectedPkgs;
    /**
     * Gates every app row: when false, icons are greyed, row switches are disabled and they get no
     * change listener.
     */
    private boolean switchEnable;

    public NotificationBadgeAdapter(NotificationBadgeActivity context, ArrayList recommendedApps, ArrayList commonApps) {
        mContext = context;
        mRecommendedApps = recommendedApps;
        mCommonApps = commonApps;
        mSelectedPkgs = new ArrayList<String>();
        // Builds the flat row list from both app lists; item counts, view types and section
        // positions below all index into it.
        badgeAppsItemHelper = new BadgeAppsItemHelper(recommendedApps , commonApps);
        // Badges count as on only when the stored master flag is true and the
        // SettingData.isNotificationListenerServiceEnabled check also passes. updateData recomputes this the
        // same way.
        switchEnable = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_badge_switch_master_button_state", false)
                && SettingData.isNotificationListenerServiceEnabled(mContext);
        commonSwitchSate = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_badge_common_apps_state", false);
        // Whether the first-time selection already ran in an earlier session.
        hasClicked = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_badge_switch_master_button_clicked", false);
        PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_badge_first_turn_on_gmail", true);
        mGmailCheck = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_more_unread_gmail_count", false);
        // Greyscale filter for icons while badges are disabled
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        // Restores the saved selection; for example "a;b;" splits into a and b, because split
        // drops the trailing empty piece.
        String pref = SettingData.getShowBadgeApps(mContext);
        if (!TextUtils.isEmpty(pref)) {
            String[] apps = pref.split(";");
            for (int index = 0; index < apps.length; index++) {
                mSelectedPkgs.add(apps[index]);
            }
        }
    }

    /**
     * Adds or removes the app's package and then rewrites the whole stored string; an app without
     * a component name is ignored. Example: with [a] selected, adding b gives [a, b] and stores
     * "a;b;", and removing a then stores "b;". Adding a package that is already present, or
     * removing one that is absent, leaves the list unchanged, but the string is still rewritten. A
     * failed write is only logged, so memory and storage can differ until updateData reloads.
     */
    private void setSelectedItem(boolean z, AppInfo info) {
        ComponentName cn = info.componentName;
        if (cn != null) {
            String str = cn.getPackageName();
            ArrayList<String> arrayList = mSelectedPkgs;
            if (z) {
                if (!arrayList.contains(str)) {
                    arrayList.add(str);
                }
            } else if (arrayList.contains(str)) {
                arrayList.remove(str);
            }

            StringBuffer buffer = new StringBuffer();
            for (String s : arrayList) {
                buffer.append(s);
                buffer.append(";");
            }
            String s1 = buffer.toString();
            try {
                PrefsHelper.getInstance(mContext).putString(PrefsHelper.getDefaultPrefName(mContext), "pref_show_badge_app", s1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // One row per helper entry, headers included.
        return badgeAppsItemHelper.getItemInfo().size();
    }

    @Override
    public final int getItemViewType(int position) {
        return badgeAppsItemHelper.getItemInfo().get(position).getType();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item's type selects the holder and the section list, and its section position
        // indexes that list.
        BadgeAppsItemHelper.BadgeAppsItemInfo info = badgeAppsItemHelper.getItemInfo().get(position);
        int viewType = info.getType();
        switch (viewType) {
            case TYPE_MASTER_SWITCH:
                SwitchMasterViewHolder viewHolder1 = (SwitchMasterViewHolder) holder;
                Switch switchR = viewHolder1.masterSwitch;
                // Cleared before setChecked so that a listener kept from this row's earlier
                // binding cannot react to the state being restored.
                switchR.checkedChangeListener = null;
                switchR.setChecked(switchEnable);
                // On a user toggle, the new state is stored. On the first switch-on, every
                // recommended app with a component name is selected except Gmail, whose row
                // follows its own flag. Every row is then redrawn to pick up the new greying and
                // selections.
                switchR.checkedChangeListener = (newSwitch, isChecked) -> {
                    switchEnable = isChecked;
                    PrefsHelper.getInstance(mContext).putBoolean(PrefsHelper.getDefaultPrefName(mContext), "pref_badge_switch_master_button_state", switchEnable);
                    // The first time badges are turned on, select all recommended apps except Gmail
                    if (!hasClicked && isChecked) {
                        for (int i = 0; i < mRecommendedApps.size(); i++) {
                            AppInfo appInfo = mRecommendedApps.get(i);
                            ComponentName cn = appInfo.componentName;
                            if (cn != null) {
                                if (!cn.getPackageName().equals("com.google.android.gm"))
                                    setSelectedItem(true, appInfo);
                            }
                        }
                        hasClicked = true;
                        PrefsHelper.getInstance(mContext).putBoolean(PrefsHelper.getDefaultPrefName(mContext), "pref_badge_switch_master_button_clicked", hasClicked);
                    }
                    notifyDataSetChanged();
                };
                // While badges are off, the switch is disabled and shown unchecked, so the switch
                // itself does not offer turning badges on; setMasterSwitchCheck and updateData are
                // the shown ways back to on.
                if (switchEnable){
                    switchR.setEnabled(true);
                } else {
                    switchR.setEnabled(false);
                    switchR.setChecked(false);
                }
                break;
            case TYPE_COMMON_HEADER:
                CommonHeaderViewHolder cvh = (CommonHeaderViewHolder) holder;
                // The header switch is active only while badges are on, and its shown state comes
                // from commonSwitchSate rather than from the individual app selections.
                if (switchEnable) cvh.commonSwitch.setEnabled(true);
                else cvh.commonSwitch.setEnabled(false);
                if (commonSwitchSate) cvh.commonSwitch.setChecked(true);
                else cvh.commonSwitch.setChecked(false);
                    // Tapping the header flips the switch and applies the new state to each common
                    // app, selecting or clearing them all, then redraws; taps are ignored while
                    // badges are off.
                    cvh.itemView.setOnClickListener(v -> {
                        if (switchEnable) {
                            boolean newState = !cvh.commonSwitch.checked;
                            cvh.commonSwitch.setCheckedImmediately(newState);
                            commonSwitchSate = newState;
                            PrefsHelper.getInstance(mContext).putBoolean(PrefsHelper.getDefaultPrefName(mContext), "pref_badge_common_apps_state", commonSwitchSate);
                            for (int i = 0; i < mCommonApps.size(); i++) {
                                setSelectedItem(newState, mCommonApps.get(i));
                            }
                            notifyDataSetChanged();
                        }
                    });
                cvh.commonSwitch.toggleOnClick = false;
                break;
            case TYPE_RECOMMENDED_GMAIL:
            case TYPE_COMMON_APPLICATIONS:

                AppsItemViewHolder viewHolder = (AppsItemViewHolder) holder;

                // Disabled look: the icon is greyed by the saturation-0 filter and the label is
                // drawn in light grey.
                if (switchEnable) {
                    viewHolder.ivIcon.setColorFilter(null);
                    viewHolder.tvApp.setTextColor(Color.parseColor("#000000"));
                } else {
                    viewHolder.ivIcon.setColorFilter(colorMatrixColorFilter);
                    viewHolder.tvApp.setTextColor(Color.parseColor("#b2b2b2"));
                }

                // With badges on, a tap flips the row's switch. With badges off, and only when
                // Security.showPrimeDialog returns true, missing listener access sends the user to
                // the access settings and sets NotificationBadgeActivity.onRequirePermission.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (switchEnable) {
                        viewHolder.appsItemSwitch.setChecked(!viewHolder.appsItemSwitch.checked);
                    } else {
                        if (Security.showPrimeDialog(mContext)) {
                            if (!SettingData.isNotificationListenerServiceEnabled(mContext)) {
                                openNotificationAccessSettings(this, mContext);
                                NotificationBadgeActivity.onRequirePermission = true;
                            }
                        }
                    }
                });

                // Recommended rows index mRecommendedApps and common rows index mCommonApps, at
                // the item's position within its own section.
                int sectionPosition = info.getSectionPosition();
                AppInfo appInfo;
                if (info.getType() == TYPE_RECOMMENDED_GMAIL) appInfo = mRecommendedApps.get(sectionPosition);
                else appInfo = mCommonApps.get(sectionPosition);

                viewHolder.tvApp.setText(appInfo.title);
                // Drawing a recycled bitmap throws, so null or recycled icons are not set, and the
                // reused row's icon is cleared instead.
                if (appInfo.iconBitmap != null && !appInfo.iconBitmap.isRecycled()) {
                    viewHolder.ivIcon.setImageBitmap(appInfo.iconBitmap);
                } else {
                    viewHolder.ivIcon.setImageDrawable(null);
                }

                // The listener is removed before the switch is set so that restoring the row's
                // state is not taken as a user change; it is reattached below only when badges are
                // on.
                viewHolder.appsItemSwitch.checkedChangeListener = null;
                if (appInfo.componentName != null) {
                    // Gmail is shown from its unread count flag rather than from the selected
                    // packages, and other apps are checked when their package is in mSelectedPkgs.
                    if (appInfo.componentName.getPackageName().equals("com.google.android.gm")) {
                        viewHolder.appsItemSwitch.setChecked(mGmailCheck);
                    } else {
                        String pkg = appInfo.componentName.getPackageName();
                        viewHolder.appsItemSwitch.setChecked(mSelectedPkgs!=null && !mSelectedPkgs.isEmpty()
                                &&mSelectedPkgs.contains(pkg));
                    }
                }

                if (switchEnable) {
                    viewHolder.appsItemSwitch.setEnabled(true);
                    if (appInfo.componentName!=null) {
                        if (appInfo.componentName.getPackageName().equals("com.google.android.gm")) {
                            // Turning Gmail on opens the unread_gmail launcher setting and stores
                            // nothing here. Turning it off clears the gmail_pref_name preferences
                            // and stores the count flag as false. mGmailCheck itself is left
                            // unchanged until updateData re-reads it.
                            viewHolder.appsItemSwitch.checkedChangeListener = (switchView, isChecked) -> {
                                if (isChecked) {
                                    SettingsActivity.startLauncherSetting(mContext, "unread_gmail");
                                } else {
                                    SharedPreferences.Editor editor = mContext.getSharedPreferences("gmail_pref_name", 0).edit();
                                    editor.clear();
                                    editor.apply();
                                    PrefsHelper.getInstance(mContext).putBoolean(PrefsHelper.getDefaultPrefName(mContext), "pref_more_unread_gmail_count", false);
                                }
                            };
                        } else {
                            // For other apps, each toggle goes straight into the saved package
                            // list.
                            viewHolder.appsItemSwitch.checkedChangeListener = (switchView, isChecked) -> setSelectedItem(isChecked, appInfo);
                        }
                    }
                } else {
                    // No listener is attached on this path, so a disabled row records nothing.
                    viewHolder.appsItemSwitch.setEnabled(false);
                }

                break;
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_MASTER_SWITCH:
                View switchMasterView = LayoutInflater.from(mContext).inflate(R.layout.badge_master_switch_item, parent, false);
                viewHolder = new SwitchMasterViewHolder(this, switchMasterView);
                break;
            // Settings row; onBindViewHolder has no case for it, so its content comes from the
            // layout and its holder's click listener.
            case 1001:
                View settingView = LayoutInflater.from(mContext).inflate(R.layout.bagde_setting_item, parent, false);
                viewHolder = new SettingViewHolder(this, settingView);
                break;
            // Recommended-apps header, also left unbound.
            case 1002:
                View recommendView = LayoutInflater.from(mContext).inflate(R.layout.badge_recommended_apps_header, parent, false);
                viewHolder = new RecommendedHeaderViewHolder(recommendView);
                break;
            case TYPE_COMMON_HEADER:
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.badge_common_apps_header, parent, false);
                CommonHeaderViewHolder holder = new CommonHeaderViewHolder(headerView);
                // The header switch is looked up here rather than in the holder's constructor, and
                // it gets the Aries thumb and track colors like the other switches.
                holder.commonSwitch = headerView.findViewById(R.id.checkbox);
                if (Utilities.IS_ARIES_LAUNCHER && holder.commonSwitch!=null) {
                    holder.commonSwitch.thumbColor = SettingData.getSwitchThumbColor();
                    holder.commonSwitch.invalidate();
                    holder.commonSwitch.trackColor = SettingData.getSwitchTrackColor();
                    holder.commonSwitch.invalidate();
                }
                viewHolder = holder;
                break;
            // Recommended and common app rows share one layout and holder; only binding tells them
            // apart.
            case TYPE_RECOMMENDED_GMAIL:
                View appsView = LayoutInflater.from(mContext).inflate(R.layout.badge_apps_item, parent, false);
                viewHolder = new AppsItemViewHolder(appsView);
                break;
            case TYPE_COMMON_APPLICATIONS:
                View commonAppsView = LayoutInflater.from(mContext).inflate(R.layout.badge_apps_item, parent, false);
                viewHolder = new AppsItemViewHolder(commonAppsView);
                break;
            default:
                return null;
        }

        return viewHolder;
    }


    /**
     * Turns badges on programmatically with the same first-time selection as the master switch
     * listener, but without the listener service check and without a redraw. Rows show the change
     * after a later notifyDataSetChanged, such as the one in updateData, which also recomputes
     * switchEnable against the service check.
     */
    public final void setMasterSwitchCheck() {
        switchEnable = true;
        PrefsHelper.getInstance(mContext).putBoolean(PrefsHelper.getDefaultPrefName(mContext), "pref_badge_switch_master_button_state", switchEnable);
        if (!hasClicked) {
            for (int i = 0; i < mRecommendedApps.size(); i++) {
                AppInfo appInfo = mRecommendedApps.get(i);
                ComponentName cn = appInfo.componentName;
                if (cn != null) {
                    if (!cn.getPackageName().equals("com.google.android.gm"))
                        setSelectedItem(true, appInfo);
                }
            }
            hasClicked = true;
            PrefsHelper.getInstance(mContext).putBoolean(PrefsHelper.getDefaultPrefName(mContext), "pref_badge_switch_master_button_clicked", hasClicked);
        }
    }

    /**
     * Reloads the master state, the Gmail flag and the selected packages from preferences, then
     * redraws all rows. Example: a stored master flag of true with listener access revoked gives
     * switchEnable false, so every app row is greyed.
     */
    public final void updateData() {
        switchEnable = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_badge_switch_master_button_state", false)
                && SettingData.isNotificationListenerServiceEnabled(mContext);
        mGmailCheck = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_more_unread_gmail_count", false);
        // The apps may have been chosen on the more apps page meanwhile.
        mSelectedPkgs.clear();
        String pref = SettingData.getShowBadgeApps(mContext);
        if (!TextUtils.isEmpty(pref)) {
            mSelectedPkgs.addAll(java.util.Arrays.asList(pref.split(";")));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Holds one app row's switch, icon and label, with the switch colored for the Aries build.
     */
    static final class AppsItemViewHolder extends RecyclerView.ViewHolder {
        final Switch appsItemSwitch;
        final ImageView ivIcon;
        final TextView tvApp;

        public AppsItemViewHolder(@NonNull View view) {
            super(view);

            appsItemSwitch = view.findViewById(R.id.checkbox);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvApp = view.findViewById(R.id.tv_app);
            if (Utilities.IS_ARIES_LAUNCHER && appsItemSwitch!=null) {
                appsItemSwitch.thumbColor = SettingData.getSwitchThumbColor();
                appsItemSwitch.invalidate();
                appsItemSwitch.trackColor = SettingData.getSwitchTrackColor();
                appsItemSwitch.invalidate();
            }
        }
    }

    /**
     * The switch is assigned by onCreateViewHolder after construction.
     */
    static final class CommonHeaderViewHolder extends RecyclerView.ViewHolder {
        Switch commonSwitch;

        public CommonHeaderViewHolder(View view) {
            super(view);
        }
    }

    static final class RecommendedHeaderViewHolder extends RecyclerView.ViewHolder {
        public RecommendedHeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Finishes this screen, then opens the launcher's app badge settings page.
     */
    static final class SettingViewHolder extends RecyclerView.ViewHolder {
        final NotificationBadgeAdapter adapter;

        public SettingViewHolder(@NonNull NotificationBadgeAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            view.setOnClickListener(v -> {
                ((Activity) adapter.mContext).finish();
                SettingsActivity.startLauncherSetting(adapter.mContext, "app_badge_settings");
            });
        }
    }

    /**
     * Master switch row: tapping the row shows the prime dialog, and the prime marker is hidden
     * for prime users.
     */
    static final class SwitchMasterViewHolder extends RecyclerView.ViewHolder {
        final NotificationBadgeAdapter adapter;
        final Switch masterSwitch;

        public SwitchMasterViewHolder(@NonNull NotificationBadgeAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;

            masterSwitch = view.findViewById(R.id.checkbox);
            if (Utilities.IS_ARIES_LAUNCHER && masterSwitch!=null) {
                masterSwitch.thumbColor = SettingData.getSwitchThumbColor();
                masterSwitch.invalidate();
                masterSwitch.trackColor = SettingData.getSwitchTrackColor();
                masterSwitch.invalidate();
            }

            ImageView ivPrime = view.findViewById(R.id.iv_prime);
            view.setOnClickListener(v -> Security.showPrimeDialog(adapter.mContext));
            if (AppUtil.isPrimeUser(adapter.mContext)) {
                ivPrime.setVisibility(View.GONE);
            } else ivPrime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * View type ids returned by the helper's items; types 1001 and 1002 appear only as literals in
     * onCreateViewHolder.
     */
    private static final int TYPE_MASTER_SWITCH = 1000;
    private static final int TYPE_COMMON_HEADER = 1003;
    private static final int TYPE_RECOMMENDED_GMAIL = 1004;
    private static final int TYPE_COMMON_APPLICATIONS = 1005;
    /**
     * These static accessors let other classes read and change adapter state. The setters change
     * only memory, with no preference write and no redraw, except setAppSelected, which goes
     * through setSelectedItem and so persists.
     */
    public static ArrayList<AppInfo> getRecommendedApps(NotificationBadgeAdapter adapter) { return adapter.mRecommendedApps;}
    public static ArrayList<AppInfo> getCommonApps(NotificationBadgeAdapter adapter) { return adapter.mCommonApps;}
    public static Context getContext(NotificationBadgeAdapter adapter) { return adapter.mContext;}
    public static boolean isSwitchEnable(NotificationBadgeAdapter adapter) { return adapter.switchEnable;}
    public static boolean getHasClicked(NotificationBadgeAdapter adapter) { return adapter.hasClicked;}
    public static void setCommonSwitchState(NotificationBadgeAdapter adapter, boolean state) { adapter.commonSwitchSate = state;}
    public static void setHasClicked(NotificationBadgeAdapter adapter) { adapter.hasClicked = true;}
    public static void setSwitchEnable(NotificationBadgeAdapter adapter, boolean state) { adapter.switchEnable = state;}
    public static void setAppSelected(NotificationBadgeAdapter adapter, boolean selected, AppInfo appInfo) { adapter.setSelectedItem(selected, appInfo);}
    /**
     * Starts the system notification listener settings with GuideEnableNotificationAccessActivity
     * stacked on top, so the guide shows first and going back reveals the settings; below API 22
     * the same action is given as a string. If starting fails, a toast explains and the general
     * settings screen opens in a new task instead.
     */
    public static void openNotificationAccessSettings(NotificationBadgeAdapter adapter, Activity activity) {
        try {
            Intent intent1 =
                    Build.VERSION.SDK_INT >= 22 ?
                            new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                            : new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            Intent intent2 = new Intent(activity, GuideEnableNotificationAccessActivity.class);
            activity.startActivities(new Intent[]{intent1,intent2});
        } catch(Exception e) {
            e.printStackTrace();
            ListUtil.makeText(adapter.mContext, R.string.access_notification_toast, 1).show();
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
