/*
 * Builds the theme settings screen from R.xml.preference_theme, finds each preference by key and
 * gives it a listener object holding this fragment plus an action number that chooses what the
 * listener does. Those listeners reach back into the package-private preference fields and,
 * through the static accessors, into the accent-colour arrays and dialog, so onCreate must fill
 * those fields before any listener fires. onCreate also registers an observer on the system
 * accelerometer-rotation setting, which onDestroy unregisters. setStat and
 * canWriteSystemPermission back the rotation checkbox: the permission check comes first, then
 * setStat writes the system settings.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.extra.preferencelib.preferences.SwitchCompatMDPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.setting.dialog.AccentColorDialog;
import com.zenroro.launcher.setting.pref.CheckBoxPreference;
import com.zenroro.launcher.setting.pref.FontListPreference;
import com.zenroro.launcher.setting.pref.IconListPreference;

import pl.droidsonroids.gif.SettingData;

import unnamed.ThemeUtils;

public class ThemePreFragment extends SettingPreFragment{

    public static final int defaultMode = 0;

    /**
     * Its summary shows the current accent name; onCreate sets it, and the accent dialog's item
     * handler in ThemeScreenClickListener updates it.
     */
    Preference pref_accent_color;

    /**
     * ThemePreferenceChangeListener reads its checked state to decide whether setStat needs to
     * run. During a change this is still the old state.
     */
    CheckBoxPreference rotationPref;

    /**
     * mDisplayNames, mValues and mColors are parallel arrays from resources, so one index picks a
     * name, a stored value and a colour together. All three stay null when the screen has no
     * accent-colour preference.
     */
    private String[] mDisplayNames;

    private String[] mValues;

    private int[] mColors;

    private String mValue;

    /**
     * Created on first use by ThemeScreenClickListener and reused on later clicks, so its item
     * handler is attached only once.
     */
    private AccentColorDialog dialog;

    IconListPreference pref_drawer_bg_color_style;

    /**
     * The grid and column lists are always enabled in opposite states.
     * ThemePreferenceChangeListener's action 1 and default branch reject a change unless both
     * lists were found.
     */
    IconListPreference pref_drawer_grid;

    IconListPreference pref_drawer_column;
    IconListPreference pref_transition_effect;

    CheckBoxPreference transparentBarPref;
    CheckBoxPreference darkIconsPref;

    Preference pref_scan_font;
    FontListPreference pref_select_font;

    public ThemePreFragment() {
        super(0);
    }

    /**
     * These static accessors give the click listeners in this package read and write access to the
     * private accent-colour state.
     */
    public static AccentColorDialog getDialog(ThemePreFragment fragment) {
        return fragment.dialog;
    }

    public static int[] getColors(ThemePreFragment fragment) {
        return fragment.mColors;
    }

    public static String[] getDisplayNames(ThemePreFragment fragment) {
        return fragment.mDisplayNames;
    }

    public static String getValue(ThemePreFragment fragment) {
        return fragment.mValue;
    }

    public static String[] getValues(ThemePreFragment fragment) {
        return fragment.mValues;
    }

    public static void setDialog(ThemePreFragment fragment, AccentColorDialog dialog) {
        fragment.dialog = dialog;
    }

    public static void setValue(ThemePreFragment fragment, String value) {
        fragment.mValue = value;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_theme);

        // The observer field is set by its initializer at construction time, so it is not null
        // here. The true flag also delivers changes for descendant URIs.
        getContext().getContentResolver().registerContentObserver(
                Settings.System.getUriFor(
                        Settings.System.ACCELEROMETER_ROTATION), true,
                autoRotateObserver);

        // Cleared each time the screen is created; only the font list's change listener below sets
        // it back to true.
        Launcher.mNeedRestart = false;

        final Context context = getContext();

        Preference pref_icon_shape = findPreference("pref_icon_shape");
        if (pref_icon_shape != null) {
            pref_icon_shape.setOnPreferenceClickListener(new ThemeScreenClickListener(this, 0));
        }

        pref_drawer_bg_color_style = (IconListPreference)findPreference("pref_drawer_bg_color_style");
        if(pref_drawer_bg_color_style != null) {
            pref_drawer_bg_color_style.setOnPreferenceChangeListener(new ThemePreferenceChangeListener(this, 0));
        }

        CheckBoxPreference pref_auto_change_background_color = (CheckBoxPreference) findPreference("pref_auto_change_background_color");
        if(pref_auto_change_background_color != null) {
            pref_auto_change_background_color.setOnPreferenceChangeListener(new AutoBackgroundColorListener(this, context));
        }

        IconListPreference pref_desktop_color = (IconListPreference) findPreference("pref_desktop_color");
        if(pref_desktop_color != null) {
            pref_desktop_color.setOnPreferenceChangeListener(new DesktopColorChangeListener(this, context));
        }

        transparentBarPref = (CheckBoxPreference) findPreference("pref_desktop_transparent_notification_bar");
        darkIconsPref = (CheckBoxPreference) findPreference("pref_desktop_dark_icons");
        if(transparentBarPref != null && darkIconsPref != null) {
            transparentBarPref.setOnPreferenceChangeListener(new SettingsChangeListener(this, 0));
        }

        Preference pref_icon_theme = findPreference("pref_icon_theme");
        if(pref_icon_theme != null) {
            pref_icon_theme.setOnPreferenceClickListener(new ThemeScreenClickListener(this, 2));
        }

        pref_accent_color = findPreference("pref_accent_color");
        if(pref_accent_color != null) {
            mDisplayNames = getContext().getResources().getStringArray(R.array.accent_color_display_names);
            mValues = getContext().getResources().getStringArray(R.array.accent_color_values);
            mColors = getContext().getResources().getIntArray(R.array.accent_colors);
            mValue = SettingData.getPrefAccentColor(getContext());

            // Falls back to index 0 when the stored value matches no entry, so the summary then
            // shows the first name. For values {"a", "b"} and a stored "b", the loop stops at 1.
            int index = 0;
            for (int i = 0; i < mValues.length; i++) {
                if (TextUtils.equals(mValues[i], mValue)) {
                    index = i;
                    break;
                }
            }
            // Assumes the display-names array is at least as long as the values array.
            pref_accent_color.setSummary(mDisplayNames[index]);
            // The row (AccentColorPreference) opens its own colour dialog on a click.
        }

        Preference pref_icon_packs = findPreference("pref_icon_packs");
        if(pref_icon_packs != null) {
            pref_icon_packs.setOnPreferenceClickListener(new ThemeExtrasClickListener(this, 0));
        }

        // Grid applies only to the horizontal drawer and column only to the vertical one.
        // ThemePreferenceChangeListener re-applies the same split when the style changes, so keep both places
        // in step.
        String drawerStyle = SettingData.getPrefDrawerStyle(getActivity());
        // Any style other than the horizontal value counts as vertical here, including a missing
        // one. That case keeps the grid disabled and the column enabled.
        pref_drawer_grid = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (pref_drawer_grid != null) {
            if (TextUtils.equals(drawerStyle, getString(R.string.drawer_style_value_horizontal))) {
                pref_drawer_grid.setEnabled(true);
            } else {
                pref_drawer_grid.setEnabled(false);
                pref_drawer_grid.setSummary(R.string.only_for_horizontal_drawer);
            }
        }
        pref_drawer_column = (IconListPreference) findPreference("ui_vertical_drawer_column");
        if (pref_drawer_column != null) {
            if (TextUtils.equals(drawerStyle, getString(R.string.drawer_style_value_horizontal))) {
                pref_drawer_column.setEnabled(false);
                pref_drawer_column.setSummary(R.string.only_for_vertical_drawer);
            } else {
                pref_drawer_column.setEnabled(true);
            }
        }

        IconListPreference pref_drawer_style = (IconListPreference) findPreference("ui_drawer_style");
        if (pref_drawer_style != null) {
            // Action 3 reaches the default branch of ThemePreferenceChangeListener, which redoes
            // this grid/column split for the new style.
            pref_drawer_style.setOnPreferenceChangeListener(new ThemePreferenceChangeListener(this, 3));
        }

        Preference pref_dock_bg = findPreference("pref_dock_bg");
        if(pref_dock_bg != null) {
            pref_dock_bg.setOnPreferenceClickListener(new ThemeScreenClickListener(this, 1));
        }

        Preference pref_search_bar_style = findPreference("pref_search_bar_style");
        if(pref_search_bar_style != null) {
            pref_search_bar_style.setOnPreferenceClickListener(new ThemeExtrasClickListener(this, 1));
        }

        // Transition effect
        pref_transition_effect = (IconListPreference) findPreference("pref_transition_effect");
        if (pref_transition_effect != null) {
            // Action 1 accepts the new effect only when both drawer lists were found.
            pref_transition_effect.setOnPreferenceChangeListener(new ThemePreferenceChangeListener(this, 1));
            final Activity activity = getActivity();
            if (activity instanceof SettingsActivity) {
                final SettingsActivity act = (SettingsActivity) activity;
                // When the activity reports isCharge() as false, the transition preference goes
                // through SettingsActivity.replacePrimePreference. Any other host activity skips
                // this step.
                if (!act.isCharge()) {
                    SettingsActivity.replacePrimePreference(act, pref_transition_effect);
                }
            }
        }

        pref_scan_font = findPreference("pref_theme_scan_font");
        pref_select_font = (FontListPreference) findPreference("pref_theme_select_font");
        if (pref_select_font != null) {
            // The labels take the chosen font when the user goes back to the home screen.
            pref_select_font.setOnPreferenceChangeListener((font, value) -> Launcher.mNeedRestart = true);
        }
        SwitchCompatMDPreference pref_theme_enable_font_shadows =
                (SwitchCompatMDPreference) findPreference("pref_theme_enable_font_shadows");

        if (pref_scan_font != null) {
            String summary = getResources().getString(R.string.pref_scan_font_summary, "launcher_love");
            pref_scan_font.setSummary(summary);
            pref_scan_font.setOnPreferenceClickListener(new ThemeExtrasClickListener(this, 2));
        }

        rotationPref = (CheckBoxPreference) findPreference("pref_allowRotation");
        if (rotationPref != null) {
            rotationPref.setOnPreferenceChangeListener(new ThemePreferenceChangeListener(this, 2));
        }
    }

    /**
     * Mode 1 first copies the display's current rotation into USER_ROTATION and then turns
     * accelerometer rotation on; any other mode only turns it off. Writing Settings.System needs
     * the write-settings permission, which is why the rotation listener calls
     * canWriteSystemPermission first.
     */
    public final void setStat(final int mode) {
        if (mode == 1) {
            int userrotate = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation();
            Settings.System.putInt(getContext().getContentResolver(),
                    Settings.System.USER_ROTATION, userrotate);
        }
        if (mode == 1) {
            Settings.System.putInt(getContext().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 1);
        } else {
            Settings.System.putInt(getContext().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0);
        }
    }

    /**
     * Below API 23 the permission is treated as granted. From API 23 on, it returns
     * Settings.System.canWrite, and when that is false it shows a dialog whose Allow button opens
     * the system grant screen. It returns false at once without waiting, so the user must toggle
     * again after granting.
     */
    public static boolean canWriteSystemPermission(final Activity activity) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = Settings.System.canWrite(activity);
            if (!hasPermission) {
                new MaterialAlertDialogBuilder(activity, ThemeUtils.getDialogTheme(activity))
                        .setMessage(R.string.allow_rotation_message_launcher)
                        .setPositiveButton("Allow", new WriteSettingsClickListener(activity))
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        }
        return hasPermission;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Setting the field to null after unregistering keeps a repeated onDestroy from
        // unregistering it twice.
        if (autoRotateObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(autoRotateObserver);
            autoRotateObserver = null;
        }
    }

    /**
     * Declared after the methods but initialized during construction, before onCreate runs; new
     * Handler() binds to the constructing thread's looper.
     */
    private ContentObserver autoRotateObserver = new AutoRotateObserver(new Handler());

}
