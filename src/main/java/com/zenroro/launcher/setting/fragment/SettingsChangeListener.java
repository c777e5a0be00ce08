/*
 * Routes preference changes from several setting screens through one class, with action choosing
 * both how owner is cast and what is done. Cases 0 and 1 keep the dark icons checkbox in line with
 * the switch being changed. Case 2 maps a desktop drawer style to a stored colour or opens a
 * colour picker. Cases 3 and default store a picked colour, and case 4 reconciles the default
 * launcher switch through HomeReset. Every path returns true except a blur style refused on a live
 * wallpaper.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.midelor.launcherguide.HomeReset;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.setting.pref.CheckBoxPreference;

import pl.droidsonroids.gif.SettingData;

import unnamed.ListUtil;
import unnamed.PrefsHelper;

// Change listener shared across setting screens; the owner's type depends on action.
final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {

    /**
     * action decides what owner is cast to. A mismatch throws ClassCastException on the first
     * change.
     */
    public final int action;
    /**
     * Typed Object because its real type follows action; only case 1 checks it for null before
     * use.
     */
    final Object owner;

    public SettingsChangeListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Owner by action: 0 ThemePreFragment, 1 the dark icons CheckBoxPreference, 2
        // DesktopPreFragment, 3 DrawerFragmentHolder, 4 LauncherSettingFragment, anything else
        // ThemePreferenceChangeListener.
        switch (action) {
            case 0:
                // Turning the transparent bar off also unchecks dark icons. Turning it on leaves
                // them unchanged.
                if (!(boolean) newValue) {
                    ((ThemePreFragment)owner).darkIconsPref.setChecked(false);
                }
                // True lets the switch itself flip; only the dark icons box is adjusted here.
                return true;

            case 1:
                // Here the owner is the checkbox itself. A null owner just accepts the change.
                CheckBoxPreference darkIconsPref = (CheckBoxPreference) this.owner;
                if (darkIconsPref!=null){
                    if (!(boolean) newValue) {
                        darkIconsPref.setChecked(false);
                    }
                }
                return true;

            case 2:
                DesktopPreFragment desktopPre = (DesktopPreFragment) owner;
                // Same style handling as ThemePreferenceChangeListener action 0, for the desktop screen. Keep
                // the two in step.
                CharSequence style = (CharSequence) newValue;
                if (TextUtils.equals("Light", style)) {
                    // Light stores #DF000000, black at alpha 0xDF (223 of 255, about 87% opaque).
                    // Dark, Black, Transparent and an allowed blur all store white at that same
                    // alpha.
                    SettingData.putInt(desktopPre.getActivity(), "ui_drawer_color", Color.parseColor("#DF000000"));
                } else if (TextUtils.equals("Dark", style)) {
                    SettingData.putInt(desktopPre.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                } else if (TextUtils.equals("Black", style)) {
                    SettingData.putInt(desktopPre.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                } else if (TextUtils.equals("Transparent", style)) {
                    SettingData.putInt(desktopPre.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                } else if (TextUtils.equals("Blur wallpaper", style)) {
                    // A non-null WallpaperInfo means a live wallpaper is set. Blur is then refused
                    // with a toast, and false keeps the previous style.
                    if (WallpaperManager.getInstance(desktopPre.getContext()).getWallpaperInfo()!=null){
                        ListUtil.makeToast(desktopPre.getContext(), 1,
                                desktopPre.getContext().getResources().getString(R.string.blur_wallpaper_bg_tip)).show();
                        return false;
                    } else {
                        SettingData.putInt(desktopPre.getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                    }
                } else {
                    // Any style outside the five names opens a picker seeded with the stored
                    // drawer colour, or black when none is stored; the style change is accepted at
                    // once.
                    ColorPickerPreference pref = new ColorPickerPreference(desktopPre.getActivity());

                    pref.setKey("pref_drawer_bg_color");
                    pref.alphaSliderEnabled = true;
                    pref.showDialog = true;
                    pref.setInitialColor(PreferenceManager.getDefaultSharedPreferences(desktopPre.getActivity()).getInt("pref_drawer_bg_color", Color.BLACK));
                    pref.openColorPicker();
                    // The picker's later change goes to a dispatcher given this listener and mode
                    // 0.
                    pref.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 0));
                }
                return true;

            case 3:
                // The holder supplies the drawer page, whose activity locates the preference file.
                Activity activity = ((DrawerFragmentHolder)owner).fragment.getActivity();
                // newValue must be an Integer colour. The value comes first in the argument order.
                PrefsHelper.get(activity).putInt((int) newValue, PrefsHelper.getPrefsName(activity), "pref_drawer_bg_color");
                return true;

            case 4:
                LauncherSettingFragment launcherSettingFragment = (LauncherSettingFragment) owner;
                // Acts only when the requested state differs from the refreshed preference.
                // Enabling refreshes again after resetHome and then starts the default launcher
                // check.
                LauncherSettingFragment.setUpdataDefaultLauncherSummarry(launcherSettingFragment);
                if ((boolean) newValue) {
                    // Enabling acts only while the refreshed switch is still unchecked; otherwise
                    // nothing more happens.
                    if (!LauncherSettingFragment.getPrefSetDefaultLauncher(launcherSettingFragment).isChecked()) {
                        Activity activity1 = launcherSettingFragment.getActivity();
                        boolean sForceCheckIsDefaultLauncher = SettingsActivity.sForceCheckIsDefaultLauncher;
                        HomeReset.resetHome(activity1);
                        LauncherSettingFragment.setUpdataDefaultLauncherSummarry(launcherSettingFragment);
                        LauncherSettingFragment.setClickSetDefaultDesktopButton(launcherSettingFragment);
                    }
                } else {
                    // Disabling while the switch still reads checked calls resetHome once, with no
                    // second summary refresh or default launcher check.
                    if (LauncherSettingFragment.getPrefSetDefaultLauncher(launcherSettingFragment).isChecked()) {
                        Activity activity1 = launcherSettingFragment.getActivity();
                        boolean sForceCheckIsDefaultLauncher = SettingsActivity.sForceCheckIsDefaultLauncher;
                        HomeReset.resetHome(activity1);
                    }
                }
                return true;

            default:
                // Receives the colour from the picker opened by ThemePreferenceChangeListener action 0.
                Activity activity2 = ((ThemePreferenceChangeListener)owner).fragment.getActivity();
                // Same storage call as case 3; only the route to the activity differs.
                PrefsHelper.get(activity2).putInt((int) newValue, PrefsHelper.getPrefsName(activity2), "pref_drawer_bg_color");
                return true;
        }
    }
}
