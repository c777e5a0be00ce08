/*
 * One listener class serves four preferences, and the action number fixed at construction picks
 * the branch. Action 0 handles the drawer background style, 1 the transition effect, 2 the
 * rotation checkbox, and any other value (3 for the drawer style) the grid/column split. Branches
 * read and change the fragment's package-private preference fields and call its rotation helpers.
 * Returning false rejects the change, so the preference keeps its old value.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.zenroro.launcher.heart.R;

import pl.droidsonroids.gif.SettingData;

import unnamed.ListUtil;

// Change listener shared by several theme preferences; action selects which one.
final class ThemePreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    public final int action;
    final ThemePreFragment fragment;

    public ThemePreferenceChangeListener(ThemePreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference p, Object newValue) {
        switch (action) {
            case 0:
                // The style is matched as exact text. "Black", "Transparent" and "Dark" all store
                // the same drawer colour, while "Light" stores a different one.
                CharSequence style = (CharSequence) newValue;
                if (TextUtils.equals("Light", style)) {
                    SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#DF000000"));
                } else if (TextUtils.equals("Dark", style)) {
                    SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                } else if (TextUtils.equals("Black", style)) {
                    SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                } else if (TextUtils.equals("Transparent", style)) {
                    SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                } else if (TextUtils.equals("Blur wallpaper", style)) {
                    // WallpaperManager reports wallpaper info only for a live wallpaper. With one
                    // set, the blur style is refused with a toast and the list keeps its old
                    // value.
                    if (WallpaperManager.getInstance(fragment.getContext()).getWallpaperInfo() != null) {
                        ListUtil.makeToast(fragment.getContext(), 1, fragment.getContext().getResources().getString(R.string.blur_wallpaper_bg_tip)).show();
                        return false;
                    } else {
                        SettingData.putInt(fragment.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                    }
                } else {
                    // Any other style opens a colour picker. The change is accepted at once, and
                    // the picked colour is stored later by SettingsChangeListener's default action.
                    ColorPickerPreference pref = new ColorPickerPreference(fragment.getActivity());

                    pref.setKey("pref_drawer_bg_color");
                    pref.alphaSliderEnabled = true;
                    pref.showDialog = true;
                    // The picker opens on the last saved drawer colour from the default shared
                    // preferences, or on black when none is saved.
                    pref.setInitialColor(PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).getInt("pref_drawer_bg_color", Color.BLACK));
                    pref.openColorPicker();
                    // The colour preference's listener is built with this listener rather than the
                    // fragment, and it is attached after the picker has opened.
                    pref.setOnPreferenceChangeListener(new SettingsChangeListener(this, 5));
                }
                return true;

            case 1:
                // The new effect is accepted only when both drawer lists were found; nothing else
                // is done with the value.
                if (fragment.pref_drawer_grid == null || fragment.pref_drawer_column == null) {
                    return false;
                }
                return true;
            case 2:
                if (!ThemePreFragment.canWriteSystemPermission(fragment.getActivity())) {
                    return false;
                } else {
                    // isChecked still holds the state from before this change. Example: the box is
                    // unchecked and the user turns it on, so newValue is true and isChecked is
                    // false, and setStat(1) saves the current rotation and enables auto-rotate.
                    // The reverse path calls setStat(0).
                    boolean setting = (Boolean) newValue;
                    if (setting) {
                        if (!fragment.rotationPref.isChecked()) {
                            fragment.setStat(1);
                        }

                    } else {
                        if (fragment.rotationPref.isChecked()) {
                            fragment.setStat(0);
                        }
                    }
                }
                return true;

            default:
                if (fragment.pref_drawer_grid == null || fragment.pref_drawer_column == null) {
                    return false;
                }
                String style2 = (String) newValue;
                // Whichever list the style enables gets the generic summary back, and the other is
                // disabled with the note naming the style it needs. This mirrors the split in
                // onCreate.
                if (TextUtils.equals(style2, fragment.getString(R.string.drawer_style_value_horizontal))) {
                    fragment.pref_drawer_grid.setEnabled(true);
                    fragment.pref_drawer_grid.setSummary(R.string.preference_style_summary);

                    fragment.pref_drawer_column.setEnabled(false);
                    fragment.pref_drawer_column.setSummary(R.string.only_for_vertical_drawer);

                } else {
                    fragment.pref_drawer_column.setEnabled(true);
                    fragment.pref_drawer_column.setSummary(R.string.preference_style_summary);

                    fragment.pref_drawer_grid.setEnabled(false);
                    fragment.pref_drawer_grid.setSummary(R.string.only_for_horizontal_drawer);
                }

                return true;
        }
    }
}
