/*
 * When the auto-background checkbox is turned on, the listener reads the wallpaper palette from
 * UIUtils and classifies it with ExtractionUtils. It then writes two linked values: the drawer
 * style string through PrefsHelper and the drawer colour int through SettingData. Turning the box
 * off writes nothing, and every change is accepted.
 */
package com.zenroro.launcher.setting.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceManager;

import androidx.palette.graphics.Palette;

import com.zenroro.launcher.dynamicui.ExtractionUtils;
import com.zenroro.launcher.util.UIUtils;

import pl.droidsonroids.gif.SettingData;

import unnamed.PrefsHelper;

// Picks the drawer background style from the wallpaper's brightness.
final class AutoBackgroundColorListener implements Preference.OnPreferenceChangeListener {

    final ThemePreFragment fragment;
    final Context context;

    public AutoBackgroundColorListener(ThemePreFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is the checkbox's new state, and the cast assumes it is a Boolean.
        if ((boolean) newValue) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            Palette wallpaperPalette = UIUtils.getWallpaperPalette();
            // A super-light wallpaper is the only case that yields the "Light" style. A super-dark
            // wallpaper, a mid-tone one and a missing palette all fall through to "Dark" with the
            // same colour.
            if (null != wallpaperPalette) {
                if (ExtractionUtils.isSuperLight(wallpaperPalette)) {
                    PrefsHelper.get(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Light");
                    SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#6d6e71"));
                } else if (ExtractionUtils.isSuperDark(wallpaperPalette)) {
                    PrefsHelper.get(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Dark");
                    SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                } else {
                    PrefsHelper.get(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Dark");
                    SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                }
            } else {
                PrefsHelper.get(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Dark");
                SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
            }
        }
        // Returning true lets the checkbox keep its new state whether or not anything was written.
        return true;
    }
}
