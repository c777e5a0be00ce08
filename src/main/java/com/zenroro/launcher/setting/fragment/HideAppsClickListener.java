package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.locker.UnlockPatternActivity;

import pl.droidsonroids.gif.SettingData;

/**
 * Click on the hide-apps entry: with the hidden apps locked the unlock screen comes first (its
 * result, 1101, opens the hidden apps in SettingsActivity); else the hidden apps open at once.
 */
final class HideAppsClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;
    final Object owner;

    public HideAppsClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Activity activity = ((CommonSecurityAndPrivacyPreferences) owner).getActivity();
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_common_lock_hidden_app", false)
                && !TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(activity))) {
            UnlockPatternActivity.startUnlockActivity(1101, activity);
        } else {
            HideAppsShowActivity.startActivity(false, activity);
        }
        return true;
    }
}
