/*
 * Lets the user pick apps from the launcher's all-apps list and returns the choice as an activity
 * result. onCreate reads the intent extras and chooses package mode when a bound_selected_pkg
 * string arrives, component mode otherwise. It then sorts a copy of the model's app list with
 * SelectedAppsFirstComparator and shows it through SelectorAdapter. ItemClick toggles rows,
 * isChecked serves both the adapter and the comparator, and ChoseAppsDoneClickListener ends the
 * screen through returnPkgList or returnAppsStr. The helper classes read the package-visible
 * fields directly, so those fields are shared state.
 */
package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.ToolBarActivity;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.PrefsHelper;

public class ChoseAppsActivity extends ToolBarActivity {
    public static final int NO_REQUEST = 0;

    ArrayList<AppInfo> mApps;
    Drawable mDefaultDrawable;
    ArrayList<ComponentName> mSelectApps;
    LauncherModel mModel;

    private ListView mListView;
    private LinearLayout mButtonLayout;
    
    /**
     * A non-null value switches ItemClick and isChecked into package mode.
     */
    private String mOldPkgs;
    String mTitle;
    final ArrayList<String> mSelectPkgs = new ArrayList<>();
    
    /**
     * A missing extra gives 33; the done listener switches on this value to choose the form of the
     * result.
     */
    private int mRequestCode;
    private CheckBox hide_system_wide_checkbox;

    public static CheckBox getHideSystemWideCheckbox(ChoseAppsActivity activity) {
        return activity.hide_system_wide_checkbox;
    }

    public static int getRequestCode(ChoseAppsActivity activity) {
        return activity.mRequestCode;
    }

    /**
     * Toggles the selection for a row whose tag SelectorAdapter set to its AppInfo, and updates
     * that row's mark checkbox. In package mode the toggle covers the whole package, so every row
     * of that package reads as checked on its next bind.
     */
    public void ItemClick(View v){
        AppInfo u = (AppInfo) v.getTag();
        CheckBox checkbox = (CheckBox) v.findViewById(R.id.mark);
        String pkg = u.componentName.getPackageName();
        if(isChecked(u.componentName)){
            if(mOldPkgs != null){
                mSelectPkgs.remove(pkg);
            }else{
                if(mSelectApps != null)
                    mSelectApps.remove(u.componentName);
            }
            checkbox.setChecked(false);
        }else{
            if(mOldPkgs != null){
                mSelectPkgs.add(pkg);
            }else{
                // Created lazily, so returnAppsStr can tell a list that was never touched (null)
                // from one emptied by toggling.
                if(mSelectApps == null)
                    mSelectApps = new ArrayList<>();
                mSelectApps.add(u.componentName);
            }
            checkbox.setChecked(true);
        }
    }

    @Override
    public final void setUpToolbar() {
        super.setUpToolbar();
        String str = mTitle;
        if (getMToolbar() != null) {
            getMToolbar().setTitle(str);
        }
    }

    /**
     * Package mode matches on the package name only; component mode needs an exact ComponentName
     * and treats a null list as nothing selected.
     */
    public final boolean isChecked(ComponentName componentName){
        if(mOldPkgs != null){
            return mSelectPkgs.contains(componentName.getPackageName());
        }else{
            return mSelectApps != null && mSelectApps.contains(componentName);
        }
    } 
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist_activity);

        LauncherAppState app = LauncherAppState.getInstance(ChoseAppsActivity.this);
        mModel = app.getModel();
        mDefaultDrawable = app.getIconCache().getFullResDefaultActivityIcon();
        mOldPkgs = getIntent().getStringExtra("bound_selected_pkg");
        mSelectApps = getIntent().getParcelableArrayListExtra("bound_selected_apps");
        getIntent().getStringExtra("bound_filter_apps");
        mRequestCode = getIntent().getIntExtra("bound_request_code", 33);
        mTitle = getIntent().getStringExtra("bound_activity_title");
        mListView = (ListView) findViewById(R.id.appList);
        mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);

        if(mRequestCode == 33){
            View hide_system_wide_button = findViewById(R.id.hide_system_wide);
            if (hide_system_wide_button != null) {
                // Starts from pref_hide_apps_system_wide, which is true when unset; returnPkgList
                // saves the state back only when this field was set here.
                hide_system_wide_checkbox = findViewById(R.id.hide_system_wide_checkbox);
                hide_system_wide_checkbox.setChecked(PreferenceManager.getDefaultSharedPreferences(this)
                        .getBoolean("pref_hide_apps_system_wide", true));
                hide_system_wide_button.setOnClickListener(new HideSystemWideClickListener(this, 1));
            }
        }

        mSelectPkgs.clear();
        // previously selected packages arrive as a ';'-separated list
        if(mOldPkgs != null) {
            // e.g. "com.a;com.b" gives two entries; String.split drops trailing empty strings, so
            // a final ';' adds no entry.
            String[] spkgs = mOldPkgs.split(";");
            for(int i = 0; i < spkgs.length; i++) {
                mSelectPkgs.add(spkgs[i]);
            }
        }
        mButtonLayout.setVisibility(View.VISIBLE);
        Button doneButton = (Button) findViewById(R.id.done);
        doneButton.setOnClickListener(new ChoseAppsDoneClickListener(this));

        ArrayList<AppInfo> mLauncherList = mModel.mBgAllAppsList.data;
        // Sorting a clone leaves the model's list in its own order; ArrayList.clone copies only
        // references, so the AppInfo objects themselves are shared.
        mApps = (ArrayList<AppInfo>) mLauncherList.clone();

        // Must run after mSelectPkgs and mSelectApps are loaded, since the comparator reads them
        // to put selected apps first.
        Collections.sort(mApps, new SelectedAppsFirstComparator(this));
        SelectorAdapter adapter = new SelectorAdapter(this);
        mListView.setAdapter(adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getActionBar();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mOldPkgs = null;
        mApps.clear();
        mApps = null;
        mDefaultDrawable = null;
        hide_system_wide_checkbox = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Component-mode result: each non-null component is flattened and followed by ';', e.g. two
     * picks give "com.a/com.a.X;com.b/com.b.Y;". A null list gives RESULT_CANCELED with no data,
     * while a list emptied by toggling gives RESULT_OK with an empty string.
     */
    public final void returnAppsStr(){
        if(mSelectApps == null) {
            setResult(RESULT_CANCELED);
            return;
        }
        StringBuffer sb = new StringBuffer();
        if(mSelectApps != null) {
            for (ComponentName name : mSelectApps) {
                if(name != null) {
                    sb.append(name.flattenToString());
                    sb.append(";");
                }
            }
        }
        String str = sb.toString();
        Intent data = new Intent();
        data.putExtra("intent_key_apps", str);
        setResult(RESULT_OK, data);
    }

    /**
     * Package-mode result, returned even when empty, as a string list under the same
     * intent_key_apps key.
     */
    public final void returnPkgList() {
        if(hide_system_wide_checkbox != null){
            boolean shouldHideSystemWide = hide_system_wide_checkbox.isChecked();
            PrefsHelper.getInstance(this).putBoolean(PrefsHelper.getPrefsName(this), "pref_hide_apps_system_wide", shouldHideSystemWide);
        }
        final Intent data = new Intent();
        data.putStringArrayListExtra("intent_key_apps", mSelectPkgs);
        setResult(RESULT_OK, data);
    }
}
