/*
 * Shows a three-column grid of launcher tool shortcuts over the cached wallpaper and opens the
 * tool the user taps. onCreate attaches a ToolboxAdapter that reads mToolboxList, then passes list
 * building to populateToolbox through AsyncHelper. That method picks the entries by launcher build
 * flag, device brand, API level and a preference, renders each icon through updateInfoIconTheme,
 * and swaps the finished list in on the UI thread. Each entry carries a URI whose host is a key,
 * and onClick reads it back from the tapped view's tag and switches on it. The grid is hidden
 * while the hidden-apps screen is open and is shown again in onResume once
 * HideAppsShowActivity.isHideAppsShow is true.
 */
package com.zenroro.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.RenmeRiaActivity;
import com.example.application.usetime.AppStatsApplicationActivity;
import com.welrovan.theme.IconThemeManager;
import com.midelor.ToolbarActivity;
import com.zenroro.kidzone.KidZoneGuide;
import com.zenroro.launcher.billing.Security;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.icon.AdaptiveIconShape;
import com.zenroro.launcher.knowledge.HoroscopeKnowledgeActivity;
import com.zenroro.launcher.locker.UnlockPatternActivity;
import com.zenroro.launcher.theme.LauncherThemeUtil;
import com.zenroro.launcher.util.AppUtil;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.SettingData;

import rounded.corners.roundcorner.MainActivity;

import unnamed.AsyncHelper;
import unnamed.ConfigFlags;
import unnamed.ContextFunctionsKt;
import unnamed.ListUtil;
import unnamed.PrefsHelper;
import unnamed.WallpaperCache;

public class ToolboxActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Number of grid columns given to GridLayoutManager; entries fill rows left to right, so 11
     * entries lay out as rows of 3, 3, 3 and 2.
     */
    private static final int SCREEN_ITEM_NUM = 3;
    public static final int defaultZero = 0;

    /**
     * Shared with ToolboxAdapter, which reads it for the item count and for binding; it is written
     * only inside the runOnUiThread block of populateToolbox, so reads and writes both happen on
     * the UI thread.
     */
    final ArrayList<ShortcutInfo> mToolboxList = new ArrayList<>();

    /**
     * Set in onCreate before the adapter is attached; ToolboxAdapter inflates every item view with
     * it.
     */
    LayoutInflater mLayoutInflater;

    View mRootView;
    /**
     * May be null; when present it becomes the root background and ToolboxAdapter draws item text
     * in white, otherwise in black.
     */
    Bitmap mBackgroundBitmap;
    /**
     * Pixel height of the default display, read once in onCreate; ToolboxAdapter multiplies it by
     * scala to get each item's minimum height.
     */
    int ScreenHeight;
    // share of the screen height used as the minimum item height
    final float scala = 0.15480427f;
    /**
     * Hidden while the hidden-apps screen is open and made visible again in onResume; the null
     * checks on it elsewhere cover calls that run before onCreate assigns it.
     */
    RecyclerView mToolboxRecyclerView;

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbox_activity);
        // the home screen entry's "new" badge shows until the toolbox has been opened once
        PrefsHelper.getInstance(this).putBoolean("launcher.pref.launcher.prefs", "open_toolbox", true);
        getIntent().getIntExtra("screen_length_extra",4);
        getIntent().getIntExtra("screen_index_extra",defaultZero);
        // The background is replaced only when the cache holds a bitmap; otherwise the layout's
        // own background stays.
        mBackgroundBitmap = WallpaperCache.getInstance(this).wallpaperBitmap;
        mRootView = findViewById(R.id.toolbox_root);
        if (mBackgroundBitmap != null) {
            mRootView.setBackground(new BitmapDrawable(getResources(), mBackgroundBitmap));
        }

        mToolboxRecyclerView = findViewById(R.id.toolbox_content);
        mLayoutInflater = LayoutInflater.from(this);
        // Display height is measured before the adapter is created because onCreateViewHolder
        // reads ScreenHeight to size each item.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        ScreenHeight = dm.heightPixels;
        // The adapter starts on the still empty mToolboxList, so the grid stays blank until
        // populateToolbox publishes its entries.
        final ToolboxAdapter toolboxAdapter = new ToolboxAdapter(this);
        mToolboxRecyclerView.setAdapter(toolboxAdapter);
        mToolboxRecyclerView.setLayoutManager(new GridLayoutManager(this, SCREEN_ITEM_NUM));


        AppUtil.showPremiumDialog(this, (ViewGroup) getWindow().getDecorView());
        // Resource loading and icon rendering for every entry go to AsyncHelper; populateToolbox
        // switches back to the UI thread itself before touching the shared list.
        AsyncHelper.execute(() -> ToolboxActivity.this.populateToolbox(ToolboxActivity.this, toolboxAdapter));
    }

    /**
     * Builds the entries into a local list and touches the shared mToolboxList only at the end.
     * The first true flag among IS_13_LAUNCHER, IS_ARIES_LAUNCHER and IS_LOVE_LAUNCHER picks the
     * set and its order, and with none true the last branch is used. Every entry is made the same
     * way: a title string, an icon from updateInfoIconTheme, and an intent from
     * AppUtil.getIntentURI whose host key has to match a case in onClick or a tap on it does
     * nothing.
     */
    public static void populateToolbox(final ToolboxActivity toolboxActivity, final ToolboxAdapter toolboxAdapter) {
        ArrayList<ShortcutInfo> toolbox = new ArrayList<ShortcutInfo>();
        ShortcutInfo shortcutInfo = new ShortcutInfo();
        String title;
        IconCache iconCache = LauncherAppState.getInstance(toolboxActivity).getIconCache();
        // This set has 11 entries at most, with hide apps and app stats first and page effect
        // last. With the hide preference on, API 21 or lower, and a brand outside the four listed,
        // it shrinks to 8.
        if (Utilities.IS_13_LAUNCHER) {

            // The hide-apps entry is left out when pref_hide_hide_apps_icon is true; when the
            // preference is unset the default false keeps it in.
            if (!SettingData.getBooleanCustomDefault(toolboxActivity, "pref_hide_hide_apps_icon", false)) {
                shortcutInfo = new ShortcutInfo();
                title = toolboxActivity.getResources().getString( R.string.hide_apps);
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_hide_app);
                // The key "hide_apps" is the exact string onClick switches on; renaming it on only
                // one side makes the tap do nothing without any error.
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "hide_apps");
                toolbox.add(shortcutInfo);
            }
            // The test is strictly greater than LOLLIPOP, so API 21 devices get no app-stats entry
            // and API 22 and later get one.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                title = toolboxActivity.getResources().getString(R.string.app_stats);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_statistic_icon);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "app_stats");
                toolbox.add(shortcutInfo);
            }
            title = toolboxActivity.getResources().getString(R.string.parallax_wallpaper);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_parallax);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "parallax_wallpaper");
            toolbox.add(shortcutInfo);
            title = toolboxActivity.getResources().getString(R.string.diy_wallpaper);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_diy_wallpaper);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "diy_wallpaper");
            toolbox.add(shortcutInfo);
            title = toolboxActivity.getResources().getString(R.string.shortcut_apps_manager);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_tool_box_app_manage);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "apps_manager");
            toolbox.add(shortcutInfo);
            title = toolboxActivity.getResources().getString(R.string.battery);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_battery_icon);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "battery");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.round_corner);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.icon_round_corner);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "round_corner");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.feedback);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.feedback_icon);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "feedback");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.kidzone_title);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_kidsmode);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "kid_zone");
            toolbox.add(shortcutInfo);

            // Build.BRAND is compared ignoring case against four brands; only these get the
            // app-twin entry, the same brands onClick maps to a settings screen.
            if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("honor") || Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("vivo")) {
                title = toolboxActivity.getResources().getString(R.string.tool_box_app_twin);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_app_twin);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "app_twin");
                toolbox.add(shortcutInfo);
            }

            // Page effect is the last entry in this set and so ends the grid.
            title = toolboxActivity.getResources().getString(R.string.tool_box_page_effect);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_desktop_page_effect);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "desktop_page_effect");
            toolbox.add(shortcutInfo);

        } else if (Utilities.IS_ARIES_LAUNCHER) {
            title = toolboxActivity.getResources().getString( R.string.battery);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_battery_icon);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "battery");
            toolbox.add(shortcutInfo);
            title = toolboxActivity.getResources().getString(R.string.round_corner);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.icon_round_corner);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "round_corner");
            toolbox.add(shortcutInfo);
            // Read before the apps-manager entry but applied after it, so here hide apps comes
            // fourth, after battery, round corner and apps manager.
            boolean isHide = SettingData.getBooleanCustomDefault(toolboxActivity, "pref_hide_hide_apps_icon", false);

            title = toolboxActivity.getResources().getString( R.string.shortcut_apps_manager);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_tool_box_app_manage);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "apps_manager");
            toolbox.add(shortcutInfo);
            if (!isHide) {
                title = toolboxActivity.getResources().getString(R.string.hide_apps);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_hide_app);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "hide_apps");
                toolbox.add(shortcutInfo);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                title = toolboxActivity.getResources().getString(R.string.app_stats);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_statistic_icon);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "app_stats");
                toolbox.add(shortcutInfo);
            }


            title = toolboxActivity.getResources().getString(R.string.diy_wallpaper);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_diy_wallpaper);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "diy_wallpaper");
            toolbox.add(shortcutInfo);
            title = toolboxActivity.getResources().getString(R.string.kidzone_title);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_kidsmode);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "kid_zone");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.tool_box_page_effect);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_desktop_page_effect);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "desktop_page_effect");
            toolbox.add(shortcutInfo);
            if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("honor") || Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("vivo")) {
                title = toolboxActivity.getResources().getString( R.string.tool_box_app_twin);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_app_twin);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "app_twin");
                toolbox.add(shortcutInfo);
            }
            title = toolboxActivity.getResources().getString(R.string.parallax_wallpaper);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_parallax);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "parallax_wallpaper");
            toolbox.add(shortcutInfo);
            // The "horoscope_knowledge" key opens HoroscopeKnowledgeActivity in onClick.
            title = toolboxActivity.getResources().getString( R.string.knowledge);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.horoscope_knowledge_icon);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "horoscope_knowledge");
            toolbox.add(shortcutInfo);
            title = toolboxActivity.getResources().getString(R.string.feedback);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.feedback_icon);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "feedback");
            toolbox.add(shortcutInfo);
        }else if (Utilities.IS_LOVE_LAUNCHER){
            title = toolboxActivity.getResources().getString( R.string.battery);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_battery_icon);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "battery");
            toolbox.add(shortcutInfo);

            boolean isHide = SettingData.getBooleanCustomDefault(toolboxActivity, "pref_hide_hide_apps_icon", false);
            title = toolboxActivity.getResources().getString( R.string.shortcut_apps_manager);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_tool_box_app_manage);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "apps_manager");
            toolbox.add(shortcutInfo);
            if (!isHide) {
                title = toolboxActivity.getResources().getString(R.string.hide_apps);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_hide_app);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "hide_apps");
                toolbox.add(shortcutInfo);
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                title = toolboxActivity.getResources().getString(R.string.app_stats);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_statistic_icon);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "app_stats");
                toolbox.add(shortcutInfo);
            }

            title = toolboxActivity.getResources().getString(R.string.round_corner);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.icon_round_corner);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "round_corner");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.diy_wallpaper);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_diy_wallpaper);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "diy_wallpaper");
            toolbox.add(shortcutInfo);
            title = toolboxActivity.getResources().getString(R.string.kidzone_title);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_kidsmode);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "kid_zone");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.parallax_wallpaper);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_parallax);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "parallax_wallpaper");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.tool_box_page_effect);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_desktop_page_effect);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "desktop_page_effect");
            toolbox.add(shortcutInfo);

            if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("honor") || Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("vivo")) {
                title = toolboxActivity.getResources().getString(R.string.tool_box_app_twin);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_app_twin);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "app_twin");
                toolbox.add(shortcutInfo);
            }
            title = toolboxActivity.getResources().getString(R.string.feedback);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.feedback_icon);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "feedback");
            toolbox.add(shortcutInfo);
        } else {
            title = toolboxActivity.getResources().getString(R.string.shortcut_apps_manager);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_tool_box_app_manage);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "apps_manager");
            toolbox.add(shortcutInfo);
            title = toolboxActivity.getResources().getString(R.string.battery);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_battery_icon);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "battery");
            toolbox.add(shortcutInfo);
            boolean isHide = SettingData.getBooleanCustomDefault(toolboxActivity, "pref_hide_hide_apps_icon", false);
            if (!isHide) {
                title = toolboxActivity.getResources().getString(R.string.hide_apps);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_hide_app);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "hide_apps");
                toolbox.add(shortcutInfo);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                title = toolboxActivity.getResources().getString(R.string.app_stats);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_statistic_icon);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "app_stats");
                toolbox.add(shortcutInfo);
            }
            title = toolboxActivity.getResources().getString(R.string.feedback);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.feedback_icon);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "feedback");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.round_corner);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.icon_round_corner);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "round_corner");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString( R.string.kidzone_title);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_kidsmode);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "kid_zone");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.diy_wallpaper);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_diy_wallpaper);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "diy_wallpaper");
            toolbox.add(shortcutInfo);

            title = toolboxActivity.getResources().getString(R.string.parallax_wallpaper);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_parallax);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "parallax_wallpaper");
            toolbox.add(shortcutInfo);
            if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("honor") || Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("vivo")) {
                title = toolboxActivity.getResources().getString( R.string.tool_box_app_twin);
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = title;
                toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_toolbox_app_twin);
                shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "app_twin");
                toolbox.add(shortcutInfo);
            }


            title = toolboxActivity.getResources().getString(R.string.tool_box_page_effect);
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = title;
            toolboxActivity.updateInfoIconTheme(shortcutInfo, iconCache, R.drawable.ic_desktop_page_effect);
            shortcutInfo.intent = AppUtil.getIntentURI(toolboxActivity.getPackageName(), "desktop_page_effect");
            toolbox.add(shortcutInfo);

        }


        // clear runs before addAll so the list holds exactly this build's entries, with nothing
        // left over or doubled; notifyDataSetChanged then rebinds every item, since the whole
        // content may differ.
        toolboxActivity.runOnUiThread((() -> {
            toolboxAdapter.toolboxActivity.mToolboxList.clear();
            toolboxAdapter.toolboxActivity.mToolboxList.addAll(toolbox);
            toolboxAdapter.notifyDataSetChanged();
        }));
    }

    /**
     * Renders a drawable resource into shortcutInfo.iconBitmap, adjusted for the current icon
     * theme. The galaxy_star theme gets a merged bitmap and returns early when the merge succeeds.
     * The wallpaper_adapter theme keeps the icon untinted and hands it on as mono. Other themes
     * are tinted only when the icon shape is sNone. Except after that early return, the icon
     * cache's iconHandle runs last, and its result is kept only when it is not null.
     */
    private void updateInfoIconTheme(ShortcutInfo shortcutInfo, IconCache ic, int id) {
        // The new CacheEntry carries the title and bitmap into iconHandle and brings its result
        // back.
        IconCache.CacheEntry entry = new IconCache.CacheEntry();
        entry.title = shortcutInfo.title;
        Drawable icon = getResources().getDrawable(id);
        String packageNameForTheme = LauncherThemeUtil.getThemePackageName(this, false);
        // Tinting is skipped for the wallpaper_adapter theme and for every icon shape other than
        // sNone.
        if (!TextUtils.equals("com.welrovan.theme.wallpaper_adapter", packageNameForTheme)) {
            if (SettingData.getIconShape() == AdaptiveIconShape.sNone) {
                // SRC_IN keeps the drawable's alpha shape and fills it with colorPrimary, so the
                // glyph becomes a single-color silhouette.
                icon.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
            }
        }
        // Assigned at once so that shortcutInfo has an icon even if every later step leaves
        // entry.icon null.
        entry.icon = Utilities.createIconBitmap(icon, this);
        shortcutInfo.iconBitmap = entry.icon;

        if (TextUtils.equals("com.zenroro.launcher.heart.galaxy_star", packageNameForTheme)) {
            ic.getThemeUtil().getIconBackgroundPureDrawable("");
            Bitmap iconBG = Utilities.createIconBitmap(getResources().getDrawable(R.drawable.galaxy_iconback_white_type_var_shape), this);
            Bitmap iconMask = Utilities.createIconBitmap(getResources().getDrawable(R.drawable.galaxy_iconmask), this);
            // Background, icon and mask are combined; if the merge gives null, the code falls
            // through to iconHandle with a null entry.icon, and the plain bitmap already in
            // shortcutInfo stays.
            Bitmap bitmap = IconThemeManager.mergeBitmap(iconBG, entry.icon, iconMask);
            entry.icon = bitmap;
            if (entry.icon != null) {
                shortcutInfo.iconBitmap = entry.icon;
                return;
            }
        }

        if (TextUtils.equals("com.welrovan.theme.wallpaper_adapter", LauncherThemeUtil.getThemePackageName(this, false))) {
            // mono holds the bitmap that skipped the tint step, because the same theme test turned
            // tinting off above.
            entry.mono = shortcutInfo.iconBitmap;
            entry.realMono = true;
        }

        // The result is read back from entry.icon; a null leaves the bitmap set earlier in place.
        ic.iconHandle(entry, null, new ComponentName("", ""));
        if (entry.icon != null) {
            shortcutInfo.iconBitmap = entry.icon;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1104: the unlock pattern was confirmed for the hidden apps
        if (resultCode == Activity.RESULT_OK && requestCode == 1104) {
            // The grid is hidden before the hidden-apps screen opens and shown again by onResume;
            // this path passes true, while the path in onClick that skips the pattern passes
            // false.
            if (mToolboxRecyclerView != null) {
                mToolboxRecyclerView.setVisibility(View.INVISIBLE);
            }
            HideAppsShowActivity.startActivity(true, this);
        }
    }

    @Override
    public void onClick(View view) {
        // The tapped view has to carry its ShortcutInfo as tag; ToolboxAdapter sets this activity
        // as the click listener of every item view.
        ShortcutInfo info = (ShortcutInfo) view.getTag();
        Uri uri = info.intent.getData();

        // Only URIs whose scheme equals this package name and that have a host are dispatched. The
        // host is the key passed to AppUtil.getIntentURI, and anything else is ignored.
        if (uri != null && TextUtils.equals(getPackageName(), uri.getScheme()) && !TextUtils.isEmpty(uri.getHost())) {
            String target = uri.getHost();
            // The empty-host check above means the switch never sees a null string.
            switch (target) {
                case "uri_change_wallpaper":
                    // setPackage limits the broadcast to this app, and the toolbox closes right
                    // after sending it.
                    Intent changeWallIntent = new Intent("uri_change_wallpaper");
                    changeWallIntent.setPackage(getPackageName());
                    sendBroadcast(changeWallIntent);
                    finish();
                    break;
                case "horoscope_knowledge":
                    final Intent intent = new Intent(ToolboxActivity.this, HoroscopeKnowledgeActivity.class);
                    startActivity(intent);
                    break;
                case "feedback":
                    ContextFunctionsKt.sendFeedback(ToolboxActivity.this);
                    break;

                case "app_stats":
                    final Intent appStatsIntent = new Intent(this, AppStatsApplicationActivity.class);
                    startActivity(appStatsIntent);
                    break;
                case "parallax_wallpaper":
                    // The store screen gets the prime status and whether limited mode is off.
                    wallpaper3dStoreMain.launch(this, AppUtil.isPrimeUser(this), !ConfigFlags.isLimitedMode);
                    break;
                case "diy_wallpaper":
                     final Intent renmeRiaIntent = new Intent(ToolboxActivity.this, RenmeRiaActivity.class);
                    startActivity(renmeRiaIntent);
                    break;
                case "apps_manager":
                    Intent localIntent = new Intent();
                    Intent target_intent;
                    // This is an exact, case-sensitive brand match, unlike the equalsIgnoreCase
                    // checks elsewhere. The named settings component is used only when
                    // queryIntentActivities resolves it; otherwise, and for every other brand, the
                    // platform's manage-all-applications settings action is used.
                    if (TextUtils.equals("Xiaomi", Build.BRAND)) {
                        localIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.ManageApplicationsActivity"));
                        List<ResolveInfo> list = getPackageManager().queryIntentActivities(localIntent, 0);
                        if (list != null && list.size() > 0) {
                            target_intent = localIntent;
                        } else {
                            target_intent = new Intent("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS");
                        }
                    } else {
                        target_intent = new Intent("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS");
                    }

                    // Both targets are started with the same flags, and an exception from
                    // startActivity ends the tap without any message.
                    try {
                        target_intent.setFlags(268435456);
                        ToolboxActivity.this.startActivity(target_intent);
                    } catch (Exception exception) {
                        // no settings screen to open
                    }
                    break;
                case "kid_zone":


                    // A false result from the prime dialog check ends the tap; the return acts
                    // like break because nothing follows the switch.
                    if(!Security.showSomePrimeDialog(this)) {
                        return;
                    }

                    final Intent kidZone = new Intent(this, KidZoneGuide.class);
                    kidZone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(kidZone);
                    break;
                case "hide_apps": {
                    // Gated by the prime dialog check. The pattern lock is used only when a
                    // pattern is stored and pref_common_lock_hidden_app is true: then the unlock
                    // screen starts with request 1104 and onActivityResult opens hidden apps after
                    // success. In every other case the grid is hidden and hidden apps open at
                    // once.
                    if(Security.showSomePrimeDialog(this)) {
                        if (!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(this))) {
                            boolean isLock = SettingData.getBooleanCustomDefault(getApplicationContext(), "pref_common_lock_hidden_app", false);
                            if (isLock) {
                                // Returns before hiding the grid, so it stays visible while the
                                // pattern is entered; onActivityResult hides it only after
                                // success.
                                UnlockPatternActivity.startUnlockActivity(1104, this);
                                return;
                            }
                        }
                        if (mToolboxRecyclerView != null) {
                            mToolboxRecyclerView.setVisibility(View.INVISIBLE);
                        }
                        HideAppsShowActivity.startActivity(false, this);
                    }
                    break;
                }
                case "round_corner":
                    // On the first visit only, pref_is_first and pref_need_guard are both set to
                    // false with commit, which writes at once, so both values are saved before the
                    // round-corner screen starts.
                    if(PreferenceManager.getDefaultSharedPreferences(ToolboxActivity.this).getBoolean("pref_is_first",true)){
                        PreferenceManager.getDefaultSharedPreferences(ToolboxActivity.this).edit().putBoolean("pref_is_first",false).commit();
                        PreferenceManager.getDefaultSharedPreferences(ToolboxActivity.this).edit().putBoolean("pref_need_guard",false).commit();
                    }
                    final Intent roundCorner = new Intent(ToolboxActivity.this, MainActivity.class);
                    startActivity(roundCorner);
                    break;
                case "app_twin":
                    // Each supported brand maps to a package and activity class, and two of the
                    // brands share one settings screen. An unmatched brand leaves packageName
                    // empty and the tap does nothing; a failed start is logged and shown as a
                    // toast.
                    String packageName = "";
                    String actionName = "";
                    if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
                        packageName = "com.miui.securitycore";
                        actionName = "com.miui.xspace.ui.activity.XSpaceSettingActivity";
                    } else if (Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("honor")) {
                        packageName = "com.android.settings";
                        actionName = "com.android.settings.Settings$AppAndNotificationDashboardActivity";
                    } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
                        packageName = "com.vivo.doubleinstance";
                        actionName = "com.vivo.doubleinstance.DoubleInstanceSettingsPreferenceActivity";
                    }

                    if (!packageName.equals("")) {
                        Intent intentAppTwin = new Intent();
                        intentAppTwin.setClassName(packageName, actionName);
                        try {
                            startActivity(intentAppTwin);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ListUtil.makeTextToast(this, 1, "Error occurred").show();
                        }
                    }
                    break;

                case "desktop_page_effect":
                    // Gated like kid zone, and the prime check comes first, so its dialog can
                    // appear in landscape too. In landscape only a tip toast shows and the toolbox
                    // stays open; in portrait RESULT_OK is set before finish, so a caller that
                    // started this screen for a result receives it.
                    if(!Security.showSomePrimeDialog(this)) {
                        return;
                    }
                    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ListUtil.makeToast(this, R.string.tool_box_effect_click_tip, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case "battery":
                    AppUtil.startSysBattery(this);
                    break;

                default:
                    break;

            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Acts only when the hidden-apps flag is set and the grid exists. It restores the grid
        // hidden in onClick or onActivityResult, resets the static flag so later resumes skip
        // this, and stores pref_hide_apps_isshowing as false in the main preferences.
        if (HideAppsShowActivity.isHideAppsShow && (mToolboxRecyclerView != null)) {
            mToolboxRecyclerView.setVisibility(View.VISIBLE);
            HideAppsShowActivity.isHideAppsShow = false;
            PrefsHelper prefs = PrefsHelper.getInstance(this);
            prefs.putBoolean(PrefsHelper.getMainPrefName(this), "pref_hide_apps_isshowing", false);
        }
    }

    @Override
    public final void setTitleIconColor(int reverseColor) {
        super.setTitleIconColor(-1);
    }
}
