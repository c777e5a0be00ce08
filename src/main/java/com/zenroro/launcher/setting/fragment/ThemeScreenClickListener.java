/*
 * Dispatches a preference click by the action number: 0 opens the icon-shape screen, 1 the dock
 * background screen and 2 the theme store. Any other value shows the accent-colour dialog built
 * from the fragment's parallel arrays. Actions 0 and 1 return false and the others true, which
 * tells the framework whether the click was handled.
 */
package com.zenroro.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.zenroro.launcher.iconshape.IconShapeSettingActivity;
import com.zenroro.launcher.setting.dialog.AccentColorDialog;
import com.zenroro.launcher.setting.dialog.OnItemClickListener;
import com.zenroro.launcher.setting.dock.DockBgSettingActivity;

import pl.droidsonroids.gif.SettingData;

// Click listener shared by several theme preferences; action selects which one.
final class ThemeScreenClickListener implements Preference.OnPreferenceClickListener {

    public final int action;
    final ThemePreFragment fragment;

    public ThemeScreenClickListener(ThemePreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (action) {
            case 0: {
                Context activity = fragment.getActivity();
                Intent intent = new Intent(activity, IconShapeSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return false;
            }

            case 1:
                // A failure to start the dock screen is caught and printed, and the click still
                // returns false.
                try {
                    Context activity = fragment.getActivity();
                    activity.startActivity(new Intent(activity, DockBgSettingActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            case 2:
                KKStoreTabHostActivity.start(fragment.getActivity(), "THEME", -1);
                return true;
            default:
                // The dialog is built once and cached on the fragment with the arrays loaded in
                // onCreate. Later clicks reuse it and its item handler.
                if (ThemePreFragment.getDialog(fragment) == null) {
                    ThemePreFragment.setDialog(fragment, new AccentColorDialog(fragment.getContext(),
                            ThemePreFragment.getDisplayNames(fragment),
                            ThemePreFragment.getValues(fragment),
                            ThemePreFragment.getColors(fragment)));
                    ThemePreFragment.getDialog(fragment).setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int checkedItem, String value) {
                            // checkedItem indexes both the display names and the colours, so the
                            // picked entry's name, value and colour are saved together. This
                            // relies on the arrays being parallel.
                            ThemePreFragment.setValue(fragment, value);
                            fragment.pref_accent_color.setSummary(ThemePreFragment.getDisplayNames(fragment)[checkedItem]);
                            SettingData.setPrefAccentColor(fragment.getContext(), ThemePreFragment.getValue(fragment));
                            Context context = fragment.getContext();
                            SettingData.setThemeColor(ThemePreFragment.getColors(fragment)[checkedItem], context);
                        }
                    });
                }
                // The current value is set on every click before showing, so the dialog marks the
                // last pick.
                ThemePreFragment.getDialog(fragment).setValue(ThemePreFragment.getValue(fragment));
                ThemePreFragment.getDialog(fragment).show();
                return true;
        }
    }
}
