package com.zenroro.launcher.gesture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

/**
 * The chooser of a gesture's action or app; the gesture settings start it with the gesture's key
 * ("preference_key"). It lists the gesture settings' actions (but "Open an app" and "Open a
 * shortcut"), then the launchable apps. A pick is saved under the key as
 * pl.droidsonroids.gif.SettingData.startGestureAction reads it: the action's number, or for an app action 7
 * with "package;class;label" under the key plus "_string". Leaving without a pick changes nothing.
 */
public class AppChooserActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final int requestCode = 1105;

    private final ArrayList<String> mActions = new ArrayList<>();
    private ArrayList<AppInfo> mApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] entries = getResources().getStringArray(R.array.pref_gesture_action_entries);
        String[] values = getResources().getStringArray(R.array.pref_gesture_action_values);
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            if (!"7".equals(values[i]) && !"8".equals(values[i])) {
                mActions.add(values[i]);
                labels.add(entries[i]);
            }
        }
        mApps = LauncherModel.loadLaunchableApps(this);
        for (AppInfo app : mApps) {
            labels.add(app.title);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String key = getIntent().getStringExtra("preference_key");
        if (key != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            if (position < mActions.size()) {
                editor.putString(key, mActions.get(position));
            } else {
                AppInfo app = mApps.get(position - mActions.size());
                ComponentName cn = app.componentName;
                editor.putString(key, "7").putString(key + "_string",
                        cn.getPackageName() + ";" + cn.getClassName() + ";" + app.title);
            }
            editor.apply();
        }
        finish();
    }
}
