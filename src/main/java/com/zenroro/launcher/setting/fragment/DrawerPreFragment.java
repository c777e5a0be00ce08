/*
 * Builds the drawer settings screen from its XML resource and attaches change listeners to the
 * folder preview and drawer background style lists; every change to either marks the launcher for
 * restart. Choosing a named background style stores a fixed color, while any other value opens a
 * color picker whose result is saved separately through PrefsHelper. onResume refreshes the style
 * list's summary from shared preferences, so it shows the stored choice whenever the screen
 * returns.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.extra.preferencelib.preferences.SummaryListMDPreference;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.setting.pref.CheckBoxPreference;

import pl.droidsonroids.gif.SettingData;

import unnamed.PrefsHelper;

public class DrawerPreFragment extends SettingPreFragment {

    /**
     * Kept as a field so onResume can update its summary.
     */
    SummaryListMDPreference pref_drawer_bg_color_style;
    private CheckBoxPreference pref_enable_recent_apps_section;

    public DrawerPreFragment() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_drawer);

        Preference preference = (SummaryListMDPreference) findPreference("pref_folder_preview");
        if (preference != null) {
            preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    CharSequence value = (CharSequence) o;
                    // Only "Circle" and "Square" are copied into SettingData, but
                    // Launcher.mNeedRestart is set for any value, so the home screen rebuilds with
                    // the new preview.
                    if (TextUtils.equals("Circle", value)) {
                        SettingData.putString(getActivity(), "pref_folder_preview", "Circle");
                    } else if (TextUtils.equals("Square", value)) {
                        SettingData.putString(getActivity(), "pref_folder_preview", "Square");
                    }
                    Launcher.mNeedRestart = true;
                    return true;
                }
            });
        }
        pref_drawer_bg_color_style = (SummaryListMDPreference) findPreference("pref_drawer_bg_color_style");
        if (pref_drawer_bg_color_style != null) {
            SettingData.getDrawerBgColor(getActivity());
            pref_drawer_bg_color_style.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    CharSequence value = (CharSequence) o;
                    // Light stores the dark translucent color, and Dark, Transparent and Blur
                    // wallpaper share the light one.
                    if (TextUtils.equals("Light", value)) {
                        SettingData.putInt(getActivity(), "ui_drawer_color", Color.parseColor("#DF000000"));
                    } else if (TextUtils.equals("Dark", value)) {
                        SettingData.putInt(getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                    } else if (TextUtils.equals("Transparent", value)) {
                        SettingData.putInt(getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                    } else if (TextUtils.equals("Blur wallpaper", value)) {
                        SettingData.putInt(getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                    } else {
                        // Any other style value opens a standalone color picker seeded from
                        // pref_drawer_bg_color in the default shared preferences, falling back to
                        // black. The picked color is then written through PrefsHelper under the
                        // app's pref name.
                        ColorPickerPreference colorPickerPreference = new ColorPickerPreference(getActivity());
                        colorPickerPreference.setKey("pref_drawer_bg_color");
                        colorPickerPreference.alphaSliderEnabled = true;
                        colorPickerPreference.hexValueEnabled = true;
                        colorPickerPreference.setColor(
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt(
                                        "pref_drawer_bg_color", Color.BLACK
                                )
                        );
                        colorPickerPreference.showColorPickerDialog();
                        colorPickerPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                            @Override
                            public boolean onPreferenceChange(Preference preference, Object newValue) {
                                Activity activity = getActivity();
                                int color = (Integer) newValue;
                                PrefsHelper.getInstance(activity).putInt(color, PrefsHelper.getPrefName(activity),
                                        "pref_drawer_bg_color");
                                return true;
                            }
                        });
                    }
                    // Set even when the color picker is still open, so a restart is requested
                    // before any custom color is chosen.
                    Launcher.mNeedRestart = true;
                    return true;
                }
            });
        }

        pref_enable_recent_apps_section = (CheckBoxPreference) findPreference("pref_enable_recent_apps_section");
        if (pref_enable_recent_apps_section != null) {
            SettingsActivity.setupPrimePreferenceClick(getContext(), pref_enable_recent_apps_section);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pref_drawer_bg_color_style != null) {
            // Reads the saved style from the application-wide default preferences, with "Dark"
            // when none is stored, and shows it as the summary.
            pref_drawer_bg_color_style.updateSummary(PreferenceManager.getDefaultSharedPreferences(LauncherApplication.mInstance)
                    .getString("pref_drawer_bg_color_style", "Dark"));
        }
    }

    public DrawerPreFragment(int mode) {
        super(0);
    }
}
