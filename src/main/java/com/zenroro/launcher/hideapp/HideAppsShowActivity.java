package com.zenroro.launcher.hideapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenroro.launcher.ChoseAppsActivity;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.SettingData;
import unnamed.AppInfo;
import unnamed.ItemAdapter;
import unnamed.PrefsHelper;

/**
 * The hidden-apps screen, opened by the hide-apps gesture, the toolbox and the settings: the apps
 * that the user hid ("pref_hide_apps"), each started by a tap, and an add cell that opens the app
 * picker (request 33, by package) to hide or show apps again.
 */
public class HideAppsShowActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_UNLOCKED = "extra_unlocked";
    /** Set while the hidden apps are being shown; the toolbox (with the stored pref) and the launcher clear it on their return. */
    public static boolean isHideAppsShow;
    private static final int REQUEST_HIDE_APPS = 33;

    private final ItemAdapter mAdapter = new ItemAdapter(0);

    /** unlocked tells whether the unlock pattern was passed on the way here. */
    public static void startActivity(boolean unlocked, Context context) {
        Intent intent = new Intent(context, HideAppsShowActivity.class);
        intent.putExtra(EXTRA_UNLOCKED, unlocked);
        isHideAppsShow = true;
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getMainPrefName(context), "pref_hide_apps_isshowing", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        mAdapter.context = this;
        mAdapter.inflater = getLayoutInflater();
        mAdapter.items = new ArrayList<>();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(this);
        setContentView(grid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdapter.items.clear();
        for (String pkg : hiddenApps().split(";")) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            ResolveInfo app = pkg.isEmpty() ? null : getPackageManager().resolveActivity(main, 0);
            if (app != null) {
                mAdapter.items.add(new AppInfo(this, app));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private String hiddenApps() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("pref_hide_apps", "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == mAdapter.items.size()) {
            startActivityForResult(new Intent(this, ChoseAppsActivity.class)
                    .putExtra("bound_selected_pkg", hiddenApps())
                    .putExtra("bound_activity_title", getString(R.string.hide_apps)), REQUEST_HIDE_APPS);
            return;
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(((AppInfo) mAdapter.items.get(position)).packageName);
        if (launch != null) {
            startActivity(launch);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HIDE_APPS && resultCode == RESULT_OK) {
            StringBuilder packages = new StringBuilder();
            for (String pkg : data.getStringArrayListExtra("intent_key_apps")) {
                packages.append(pkg).append(';');
            }
            SettingData.setHideAppsPkg(this, packages.toString());
        }
    }
}
