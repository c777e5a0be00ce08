package com.zenroro.launcher.setting.dock;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.midelor.ToolbarActivity;
import com.zenroro.launcher.heart.R;

import pl.droidsonroids.gif.SettingData;

/**
 * The dock background screen that the theme and desktop settings open: a preview of the dock, the
 * default background, or a colour (with its transparency) from the colour picker; the choice is
 * saved as "pref_dock_bg".
 */
public class DockBgSettingActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dock_bg_setting_activity);
        final View preview = findViewById(R.id.dock);
        applyDockBg(preview);
        findViewById(R.id.dock_bg_default).setOnClickListener(v -> {
            SettingData.putInt(this, "pref_dock_bg", getColor(R.color.hotseat_bg));
            applyDockBg(preview);
        });
        findViewById(R.id.dock_bg_custom).setOnClickListener(v -> {
            ColorPickerPreference picker = new ColorPickerPreference(this);
            picker.setTitle(R.string.pref_dock_bg_title);
            picker.alphaSliderEnabled = true;
            picker.hexValueEnabled = true;
            picker.setColor(getDockBg(this));
            picker.setOnPreferenceChangeListener((pref, color) -> {
                SettingData.putInt(this, "pref_dock_bg", (Integer) color);
                applyDockBg(preview);
                return true;
            });
            picker.showPickerDialog();
        });
    }

    private static int getDockBg(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_dock_bg", context.getColor(R.color.hotseat_bg));
    }

    /** Gives a dock the chosen background. */
    public static void applyDockBg(View dock) {
        dock.setBackgroundColor(getDockBg(dock.getContext()));
    }
}
