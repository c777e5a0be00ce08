/*
 * Builds the desktop settings screen from an XML preference resource and wires listeners that
 * enforce rules between its entries. onCreate seeds a default grid, inflates the screen, then
 * looks up each preference by key and attaches click or change listeners, skipping any key that is
 * absent. The add-icon-to-home checkbox depends on whether this app is the default home app. Its
 * listener may open a dialog through showNoticeDefaultLauncherOnDialog, which records the user's
 * confirmation in a field that onResume reads when the screen comes back. The pref name, the
 * helper and the two boolean flags are state shared by these three methods.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.midelor.launcherguide.HomeReset;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SearchStyleActivity;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.setting.pref.CheckBoxPreference;
import com.zenroro.launcher.setting.pref.IconListPreference;

import pl.droidsonroids.gif.SettingData;

import unnamed.DockBackgroundClickListener;
import unnamed.PrefsHelper;
import unnamed.ThemeUtils;

public class DesktopPreFragment extends SettingPreFragment {
    /**
     * Name of the preference store that helper writes to; every helper.putBoolean call in this
     * class passes it.
     */
    String pref;
    PrefsHelper helper;
    public static final int DEFAULT_MODE = 0;

    CheckBoxPreference pref_add_icon_for_new_apps, pref_desktop_sidebar;

    /**
     * Passes 0 to the superclass, as the drawer fragment's constructors do.
     */
    public DesktopPreFragment() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PrefsHelper.getInstance(getContext());
        pref = PrefsHelper.getPrefName(getContext());
        // On first use, when no grid layout is stored and the device passes the six-inch check, a
        // 5x4 grid value is written. This happens before the XML is inflated, so the grid list is
        // created after the value is stored.
        if (TextUtils.isEmpty(SettingData.getStringCustomDefault(getActivity(), "ui_desktop_grid_layout", null))) {
            if (Utilities.isSixInChPhone(getActivity())) {
                SettingData.putString(getActivity(), "ui_desktop_grid_layout",
                        getResources().getString(R.string.desktop_grid_5_4));
            }
        }
        addPreferencesFromResource(R.xml.preference_desktop);
        pref_add_icon_for_new_apps = (CheckBoxPreference) findPreference("pref_add_icon_to_home");

        // Cleared each time the screen is created. The grid listener below sets it to true again,
        // so it only ends up true if the grid is changed during this visit.
        Launcher.mNeedRestart = false;

        // Set title of dialogs
        IconListPreference preference = (IconListPreference) findPreference("ui_desktop_grid_layout");
        if (preference != null) {
            preference.setDialogTitle(mContext.getString(R.string.desktop_grid));
            // The home screen takes the new grid when the user goes back to it.
            preference.setOnPreferenceChangeListener((grid, value) -> Launcher.mNeedRestart = true);
        }
        IconListPreference preference1 = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (preference1 != null) {
            preference1.setDialogTitle(mContext.getString(R.string.drawer_portrait_grid));
        }
        Preference pref_search_style = findPreference("pref_search_bar_style");
        if (pref_search_style != null) {
            pref_search_style.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // getActivity() can be null once the fragment is detached. Any exception from
                    // the launch is caught and printed rather than crashing the settings screen.
                    try {
                        Activity activity = getActivity();
                        activity.startActivity(new Intent(activity, SearchStyleActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning false reports the click as not handled by this listener.
                    return false;
                }
            });
        }

        pref_add_icon_for_new_apps = (CheckBoxPreference) findPreference("pref_add_icon_to_home");
        // Below Oreo the option is disabled and forced off, and its summary is replaced to explain
        // why.
        if (!Utilities.ATLEAST_OREO && pref_add_icon_for_new_apps != null) {
            pref_add_icon_for_new_apps.setSummary(R.string.add_app_to_workspace_8);
            pref_add_icon_for_new_apps.setEnabled(false);
            pref_add_icon_for_new_apps.setChecked(false);
        }
        if (pref_add_icon_for_new_apps != null) {
            pref_add_icon_for_new_apps.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Enabling requires being the default launcher
                    if (!SettingsActivity.isDefaultLauncher(getActivity(), true)) {
                        // Only turning the option on is blocked. If this app is not the default
                        // home app, the notice dialog opens and false is returned, so the checkbox
                        // stays off; onResume checks it later if the user confirmed and the app
                        // has become the default. If a dialog is already showing, the check falls
                        // through and the new value is stored.
                        if ((boolean) newValue) {
                            if (!isShowingDialog) {
                                showNoticeDefaultLauncherOnDialog(getContext());
                                return false;
                            }
                        }
                    }
                    boolean isChecked = (boolean) newValue;
                    if (isChecked) {
                        // Writes the new value through helper as well, so the store named by pref
                        // matches the checkbox.
                        helper.putBoolean(pref, "pref_add_icon_to_home", true);
                    } else {
                        helper.putBoolean(pref, "pref_add_icon_to_home", false);
                    }
                    return true;
                }
            });
        }

        // set initial value of drawer portrait style pref according to drawer style pref
        String drawerStyle = SettingData.getPrefDrawerStyle(getActivity());
        // The portrait grid list is loaded from SettingData and is enabled only when the stored
        // drawer style equals the horizontal value. The vertical column list below gets the
        // opposite state, so exactly one of the two is usable at a time.
        final IconListPreference pref_drawer_portrait_grid = (IconListPreference) findPreference("ui_drawer_portrait_grid");
                if (pref_drawer_portrait_grid != null) {
                    String value = SettingData.getPrefDrawerPortraitGrid(getContext());
                    pref_drawer_portrait_grid.setValue(value);
                    if (TextUtils.equals(drawerStyle, getString(R.string.drawer_style_value_horizontal))) {
                        pref_drawer_portrait_grid.setEnabled(true);
                    } else {
                        pref_drawer_portrait_grid.setEnabled(false);
                        pref_drawer_portrait_grid.setSummary(R.string.only_for_horizontal_drawer);
                    }
                }

        final IconListPreference pref_drawer_vertical = (IconListPreference) findPreference("ui_vertical_drawer_column");
        if (pref_drawer_vertical != null) {
            if (TextUtils.equals(drawerStyle, this.getString(R.string.drawer_style_value_horizontal))) {
                pref_drawer_vertical.setEnabled(false);
                pref_drawer_vertical.setSummary(R.string.only_for_vertical_drawer);
            } else {
                pref_drawer_vertical.setEnabled(true);
            }
        }

        final IconListPreference pref_drawer_style = (IconListPreference) findPreference("ui_drawer_style");
        if (pref_drawer_style != null) {
            pref_drawer_style.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    //set enable drawer_portrait_style pref according to drawer style pref
                    if (pref_drawer_portrait_grid != null && pref_drawer_vertical != null) {
                        String style = (String) newValue;
                                                // Example: choosing the horizontal style enables the
                                                // portrait grid list, shows its stored grid as the
                                                // summary, and disables the vertical column list
                                                // with the "only for vertical" summary. Any other
                                                // style does the reverse.
                                                if (TextUtils.equals(style, getString(R.string.drawer_style_value_horizontal))) {
                                pref_drawer_portrait_grid.setEnabled(true);
                                        pref_drawer_portrait_grid.setSummary(SettingData.getPrefDrawerPortraitGrid(getContext()));
                                pref_drawer_vertical.setEnabled(false);
                                        pref_drawer_vertical.setSummary(R.string.only_for_vertical_drawer);
                            } else {
                                pref_drawer_vertical.setEnabled(true);
                                        pref_drawer_vertical.setSummary(
                                                SettingData.getStringCustomDefault(getContext(), "ui_vertical_drawer_column", ""));
                                pref_drawer_portrait_grid.setEnabled(false);
                                pref_drawer_portrait_grid.setSummary(R.string.only_for_horizontal_drawer);
                            }
                        return true;
                    }
                    return false;
                }
            });
        }

        IconListPreference transition_effect_pref = (IconListPreference) findPreference("pref_transition_effect");
        if (transition_effect_pref != null) {
            transition_effect_pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // The transition effect change is accepted only when both drawer grid lists
                    // were found on this screen.
                    return pref_drawer_portrait_grid != null && pref_drawer_vertical != null;
                }
            });
            Activity activity = getActivity();
            if (activity instanceof SettingsActivity) {
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                // When the hosting SettingsActivity reports isCharge() as false, the entry is
                // passed to replacePrimePreference.
                if (!settingsActivity.isCharge()) {
                    SettingsActivity.replacePrimePreference(settingsActivity, transition_effect_pref);
                }
            }
        }

        IconListPreference folder_preview_pref = (IconListPreference) findPreference("pref_folder_preview");
        if (folder_preview_pref != null) {
            folder_preview_pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    CharSequence value = (CharSequence) o;
                    // Only "Circle" and "Square" are copied into SettingData. Any other value is
                    // still accepted and saved by the list itself.
                    if (TextUtils.equals("Circle", value)) {
                        SettingData.putString(getActivity(), "pref_folder_preview", "Circle");
                    } else if (TextUtils.equals("Square", value)) {
                        SettingData.putString(getActivity(), "pref_folder_preview", "Square");
                    }
                    return true;
                }
            });
        }

        CheckBoxPreference wallpaper_scrolling = (CheckBoxPreference) findPreference("pref_wallpaper_scrolling");
        CheckBoxPreference scroll_wall_blur_effect = (CheckBoxPreference) findPreference("pref_wallpaper_blur");
        if (wallpaper_scrolling != null) {
            wallpaper_scrolling.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // The blur checkbox's enabled state follows each change to wallpaper
                    // scrolling: on enables it, off disables it.
                    if ((boolean) newValue) {
                        if (scroll_wall_blur_effect != null) {
                            scroll_wall_blur_effect.setEnabled(true);
                        }
                    } else {
                        if (scroll_wall_blur_effect != null) {
                            scroll_wall_blur_effect.setEnabled(false);
                        }
                    }
                    return true;
                }
            });
        }

        IconListPreference drawerColor = (IconListPreference) findPreference("pref_drawer_bg_color_style");
        if (drawerColor != null) {
            drawerColor.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    CharSequence value = (CharSequence) o;
                    // Light stores the dark translucent color, while Dark, Transparent and Blur
                    // wallpaper all store the same light translucent color.
                    if (TextUtils.equals("Light", value)) {
                        SettingData.putInt(getActivity(), "ui_drawer_color", Color.parseColor("#DF000000"));
                    } else if (TextUtils.equals("Dark", value)) {
                        SettingData.putInt(getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                    } else if (TextUtils.equals("Transparent", value)) {
                        SettingData.putInt(getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                    } else if (TextUtils.equals("Blur wallpaper", value)) {
                        SettingData.putInt(getActivity(), "ui_drawer_color", Color.parseColor("#DFffffff"));
                    } else {
                        // Any other style value opens a standalone color picker. It is keyed
                        // pref_drawer_bg_color, starts from the color stored under that key in the
                        // default shared preferences, and falls back to black.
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
                                // The picked color is stored through PrefsHelper under the app's
                                // pref name, not through the picker's own key.
                                PrefsHelper.getInstance(activity).putInt(color, PrefsHelper.getPrefName(activity),
                                        "pref_drawer_bg_color");
                                return true;
                            }
                        });
                    }
                    // The style itself is accepted at once, even though the custom color is chosen
                    // later in the picker dialog.
                    return true;
                }
            });
        }

        PreferenceCategory category = (PreferenceCategory) findPreference("pref_drawer_category");
        Preference animationType = (IconListPreference) findPreference("pref_drawer_anim_type");

        if (animationType != null && category != null) {
            // The drawer animation entry stays only in the two 3D launcher variants and is removed
            // from its category otherwise.
            if (!Utilities.IS_3D_LAUNCHER && !Utilities.IS_3D_EFFECT_LAUNCHER) {
                category.removePreference(animationType);
            }
        }

        CheckBoxPreference enableRecentAppsSection = (CheckBoxPreference) findPreference("pref_enable_recent_apps_section");
        if (enableRecentAppsSection != null) {
            SettingsActivity.setupPrimePreferenceClick(getContext(), enableRecentAppsSection);
        }

        Preference colorPickerPreference = findPreference("pref_dock_bg");
        if (colorPickerPreference != null) {
            // Clicks are handled by DockBackgroundClickListener, which receives this fragment.
            colorPickerPreference.setOnPreferenceClickListener(new DockBackgroundClickListener(this));
        }

        this.pref_desktop_sidebar = (CheckBoxPreference) findPreference("pref_desktop_enable_side_bar");

        if (pref_desktop_sidebar != null) {
            SettingsActivity.setupPrimePreferenceClick(getContext(), pref_desktop_sidebar);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs when the user comes back, for example from the home chooser that the notice dialog
        // starts. If the user pressed the dialog's button and this app is now the default, the
        // option is stored and checked and the flag is consumed. Whenever the app is not the
        // default, the option is stored as false and unchecked.
        boolean isDefaultLauncher = SettingsActivity.isDefaultLauncher(getActivity(), false);
        if (ClickOK && isDefaultLauncher) {
            ClickOK = false;
            helper.putBoolean(pref, "pref_add_icon_to_home", true);
            pref_add_icon_for_new_apps.setChecked(true);
        }
        if (!isDefaultLauncher) {
            helper.putBoolean(pref, "pref_add_icon_to_home", false);
            pref_add_icon_for_new_apps.setChecked(false);
        }
        if (pref_add_icon_for_new_apps != null) {
            if (pref_add_icon_for_new_apps.isChecked() && !isDefaultLauncher) {
                helper.putBoolean(pref, "pref_add_icon_to_home", false);
                pref_add_icon_for_new_apps.setChecked(false);
            }
        }
    }

    /**
     * Set when the dialog's positive button is pressed; read and cleared in onResume.
     */
    private boolean ClickOK = false;
    /**
     * Stops the add-icon listener from opening a second dialog while one is on screen.
     */
    private boolean isShowingDialog = false;

    /**
     * Shows a dialog asking the user to make this app the default home app. The message is chosen
     * from Build.BRAND: three brands get their own text and every other brand gets the generic
     * one.
     */
    public final void showNoticeDefaultLauncherOnDialog(final Context context) {
        // Set before the dialog is built. It is cleared on dismiss.
        isShowingDialog = true;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, ThemeUtils.getDialogTheme(context));
        builder.setTitle(R.string.pref_set_default_launcher_title);

        String brand = Build.BRAND;
        if (brand.equals("Xiaomi")) {
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg_add_app);
        } else if (brand.equals("Meizu")) {
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_meizu_msg_add_app);
        } else if (brand.equals("HONOR")) {
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_honor_msg_add_app);
        } else {
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_msg_add_app);
        }

        builder.setPositiveButton(R.string.pref_set_default_launcher_title, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The flag is set before HomeReset.resetHome runs, so onResume can finish enabling
                // the option once the user returns.
                ClickOK = true;
                dialog.dismiss();
                try {
                    HomeReset.resetHome(getActivity());
                } catch (Exception e) {
                    // If resetHome throws on one particular brand, a second dialog with
                    // brand-specific instructions is shown. On every other brand the failure is
                    // silent.
                    if (Build.BRAND.equalsIgnoreCase("vivo")) {
                        int themeRes = ThemeUtils.getDialogTheme(context);
                        MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(context, themeRes);
                        builder1.setTitle(R.string.vivo_set_default_launcher_title);
                        builder1.setMessage(R.string.vivo_set_default_launcher_content_add_app);
                        builder1.setPositiveButton(R.string.vivo_set_default_launcher_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This also runs when the positive button dismisses the dialog, before the home
                // chooser has had effect. At that point the app is usually not yet the default, so
                // false is stored, and onResume later stores true if ClickOK is set and the app
                // has become the default.
                if (!SettingsActivity.isDefaultLauncher(getActivity(), false)) {
                    helper.putBoolean(pref, "pref_add_icon_to_home", false);
                }
                isShowingDialog = false;
            }
        }).show();
    }

}
