/*
 * Reacts to a new desktop colour choice, where only the "Auto" value changes anything. It forces
 * the drawer background style to "Dark" with its matching colour, then syncs the fragment's
 * drawer-style list so it shows the stored style. "Light", "Dark" and any other value pass through
 * untouched, and every value is accepted.
 */
package com.zenroro.launcher.setting.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceManager;

import pl.droidsonroids.gif.SettingData;

import unnamed.PrefsHelper;

final class DesktopColorChangeListener implements Preference.OnPreferenceChangeListener {

    final ThemePreFragment fragment;
    final Context context;

    public DesktopColorChangeListener(ThemePreFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        String stringValue = (String) newValue;
        switch (stringValue){
            case "Light":
                break;
            case "Dark":
                break;
            case "Auto":
                PrefsHelper.get(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Dark");
                SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                // The list field is null when the fragment found no such preference, and then the
                // sync is skipped. The value is read back from the default shared preferences with
                // "Dark" as the fallback.
                if(fragment.pref_drawer_bg_color_style!=null) {
                    fragment.pref_drawer_bg_color_style.setValue(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Dark"));
                }
                break;
            default:
                break;
        }
        return true;
    }
}
