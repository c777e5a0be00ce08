package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.heart.R;

import unnamed.ThemeUtils;

/**
 * The about page's rate prompt, which the launcher settings page also shows.
 */
public class AboutPreFragment extends SettingPreFragment {

    /**
     * Asks the user to rate the launcher. Rate marks "key_already_rate" and opens the store page.
     */
    public static void showNoticesPrefDialog(final Activity activity) {
        if (activity == null) {
            return;
        }
        new MaterialAlertDialogBuilder(activity, ThemeUtils.getDialogTheme(activity))
                .setTitle(R.string.pref_rate_title)
                .setMessage(R.string.pref_rate_message)
                .setPositiveButton(R.string.pref_rate_button, (dialog, which) -> {
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                            .putBoolean("key_already_rate", true).apply();
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName()));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no store on this device
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
