/*
 * Handles changes to two security checkboxes; the mode given at construction picks which one. Mode
 * 0 is fingerprint unlock, and any other value is the two-finger gesture. Returning false rejects
 * the change so the checkbox keeps its old state, and true lets the preference store the new
 * value.
 */
package com.zenroro.launcher.setting.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.FingerprintCore;

import unnamed.PrefsHelper;
import unnamed.ThemeUtils;

final class SecurityPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final int mode;
    /**
     * Supplies the contexts used below, so it must be attached when a change arrives.
     */
    final CommonSecurityAndPrivacyPreferences fragment;

    public SecurityPreferenceChangeListener(CommonSecurityAndPrivacyPreferences fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int i = this.mode;
        CommonSecurityAndPrivacyPreferences fragment = this.fragment;
        // mode 0: fingerprint unlock toggle, otherwise: two-finger gesture toggle
        switch (i) {
            case 0:
                // A new FingerprintCore is built on each change.
                FingerprintCore fc = new FingerprintCore(fragment.getContext());
                // Only turning the option on is checked; turning it off is always accepted, and so
                // is turning it on when the device has no fingerprint support. For example, a
                // supported device with no enrolled fingerprints shows the dialog and returns
                // false, so the box stays unchecked.
                if ((Boolean) newValue) {
                    if (fc.isSupport()) {
                        boolean support = fc.isHasEnrolledFingerprints();
                        if (!support) {
                            new MaterialAlertDialogBuilder(fragment.getContext(), ThemeUtils.getDialogTheme(fragment.getContext())).
                                    setMessage(R.string.fingerprint_recognition_not_enrolled)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public final void onClick(DialogInterface dialog, int which) {
                                            // The OK button opens the system Settings screen in a
                                            // new task. Any exception from startActivity, such as
                                            // a missing settings activity, is swallowed so the
                                            // button cannot crash the app.
                                            Intent intent4 = new Intent(Settings.ACTION_SETTINGS);
                                            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            try {
                                                fragment.getContext().startActivity(intent4);
                                            } catch (Exception ignored) {
                                                // Do nothing
                                            }
                                        }
                                    }).
                                    setNegativeButton(R.string.diy_cancel, null).show();
                            // The change is rejected; the user can toggle again after enrolling a
                            // fingerprint.
                            return false;
                        }
                    }
                }
                return true;
            default:
                // Writes "1" or "0" as a string under pref_gesture_two_fingers_up, in the store
                // named by getPrefsKey. The fragment compares the value from
                // SettingData.getGestureTwoFingersUp with 1 when it builds the screen.
                if ((boolean) newValue) {
                    PrefsHelper.getInstance(fragment.mContext).putString(PrefsHelper.getPrefsKey(fragment.mContext),
                            "pref_gesture_two_fingers_up", "1");
                } else {
                    PrefsHelper.getInstance(fragment.mContext).putString(PrefsHelper.getPrefsKey(fragment.mContext),
                            "pref_gesture_two_fingers_up", "0");
                }
                // Returning true also lets the checkbox persist its own boolean under its own key.
                return true;
        }
    }
}
