package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

import com.zenroro.launcher.locker.ChooseLockPattern;

/**
 * Click on the unlock-pattern entry: opens the screen that sets or changes the pattern.
 */
final class LauncherSettingFragment$2 implements Preference.OnPreferenceClickListener {
    public final int mode;
    final Object owner;

    public LauncherSettingFragment$2(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Activity activity = ((CommonSecurityAndPrivacyPreferences) owner).getActivity();
        activity.startActivity(new Intent(activity, ChooseLockPattern.class));
        return true;
    }
}
