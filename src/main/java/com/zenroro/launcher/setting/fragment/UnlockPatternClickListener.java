/*
 * Turns a preference click into a start of ChooseLockPattern, launched from the activity of the
 * owner given at construction.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

import com.zenroro.launcher.locker.ChooseLockPattern;

/**
 * Click on the unlock-pattern entry: opens the screen that sets or changes the pattern.
 */
final class UnlockPatternClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;
    final Object owner;

    public UnlockPatternClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The owner is stored as Object, so it must be a CommonSecurityAndPrivacyPreferences at
        // click time or this cast throws ClassCastException.
        Activity activity = ((CommonSecurityAndPrivacyPreferences) owner).getActivity();
        activity.startActivity(new Intent(activity, ChooseLockPattern.class));
        return true;
    }
}
