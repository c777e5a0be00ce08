/*
 * Grid of the apps the child may open, with one more position that leads to settings. initView
 * inflates the layout and wires an ItemAdapter to the items list, which KidZoneActivity.onResume
 * fills. onItemClick treats position items.size(), one past the last app, as the settings entry,
 * asking for the unlock pattern when one is set. Any other position launches its app, but only
 * after the activity has set launchAllowed, and it tells the launcher which game began.
 */
package com.zenroro.kidzone;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;

import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.BorderSelectListener;
import unnamed.ItemAdapter;
import unnamed.ListUtil;
import unnamed.MixedCallbackHolder;
import unnamed.PrefsHelper;
import unnamed.ThemeUtils;
import unnamed.UnlockPatternView;

public class AppListView extends LinearLayout implements AdapterView.OnItemClickListener {
    public Context context;
    public GridView gridView;
    /**
     * adapter.items points to this same list, so it must be cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    public ArrayList<AppInfo> items;
    public ItemAdapter adapter;
    /**
     * Raw semicolon-separated list read by KidZoneActivity.onResume; selectedComponents holds the
     * ComponentNames parsed from it.
     */
    public String selectedAppsPref;
    public ArrayList<ComponentName> selectedComponents;

    public AppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Preferences are initialised and loaded before inflation, and both constructors pass
        // through here.
        PrefsHelper.init(context);
        PrefsHelper.load(this.context);
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.kidzone_app_list_view, this);
        gridView = findViewById(R.id.grid_view);
        items = new ArrayList<>();
        // The adapter's context, items and inflater are assigned as fields right after
        // construction, and items is the same list object kept in this view.
        adapter = new ItemAdapter(0);
        adapter.context = this.context;
        adapter.items = items;
        adapter.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the inflated layout has no grid_view, the view stays without an adapter or click
        // handling.
        if (gridView != null) {
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // E.g. with 3 apps, positions 0 to 2 launch apps and position 3 opens settings.
        if (i == this.items.size()) {
            // The pattern is read from the app's default-named preferences file (package name plus
            // "_preferences"); an empty value means no pattern is set.
            String string = LauncherApplication.mInstance.getSharedPreferences(
                    LauncherApplication.mInstance.getPackageName() +
                            "_preferences", Context.MODE_MULTI_PROCESS).getString(
                    "pref_common_change_unlock_pattern", "");
            // With no pattern stored, settings open directly without a prompt.
            if (string.isEmpty() || string.equals("")) {
                SettingsActivity.startLauncherSetting(this.context, "SETTINGS_FRAGMENT");
                return;
            }

            // Otherwise the pattern view is shown in a dialog, and its unlock listener gets this
            // callback together with the dialog.
            final BorderSelectListener callback = new BorderSelectListener(this, 3);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), ThemeUtils.getDialogTheme(getContext()));
            UnlockPatternView unlockPatternView = new UnlockPatternView(builder.getContext());
            builder.setView(unlockPatternView);
            AlertDialog dialog = builder.show();
            unlockPatternView.unlockListener = new MixedCallbackHolder(0,
                    callback, dialog);
            return;
        }

        // Until KidZoneActivity.onClick starts a session and sets launchAllowed, a tap only shows
        // a toast.
        if (!KidZoneActivity.launchAllowed) {
            ListUtil.makeToast(this.context, 0, "Please start").show();
            return;
        }

        // Set before the app starts, so KidZoneActivity.onPause, which runs as the app comes up,
        // does not pull the kid zone task back to the front.
        KidZoneActivity.gameLaunched = true;

        // Index i maps directly to items.
        AppInfo appInfo = this.items.get(i);
        Context context = this.context;
        String packageName = appInfo.packageName;
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package has no launchable entry, e.g.
        // after it was uninstalled; then nothing starts, but the broadcast below is still sent.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
            launchIntentForPackage.setFlags(270532608);
            context.startActivity(launchIntentForPackage);
        }
        // Limited to the launcher package with setPackage, so only receivers there get the game
        // package name.
        context.sendBroadcast(new Intent("launcher.pie.launcher.kidszone.ACTION_GAME_BEGINE")
                .putExtra("extra_game_package", appInfo.packageName)
                .setPackage("com.zenroro.launcher.heart"));
    }
}
