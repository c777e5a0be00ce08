/*
 * Builds the security and privacy settings screen from preferences_common_security and attaches
 * listeners that receive this fragment and a mode number. Fingerprint unlock is removed below
 * Android M, the gesture checkbox is seeded from SettingData, and non-prime users get prime click
 * handling on the hidden-app lock and unlock-pattern preferences. onResume recomputes the pattern
 * title, and enables fingerprint unlock only when a pattern is stored. Returning to this screen
 * after setting or clearing a pattern therefore updates both.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.text.TextUtils;

import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.setting.pref.CheckBoxPreference;
import com.zenroro.launcher.util.AppUtil;

import pl.droidsonroids.gif.SettingData;

public class CommonSecurityAndPrivacyPreferences extends SettingPreFragment {
    private CheckBoxPreference pref_common_lock_hidden_app;
    private CheckBoxPreference pref_common_unlock_by_fingerprint;
    private Preference pref_common_change_unlock_pattern;

    public CommonSecurityAndPrivacyPreferences() {
        super(0);
    }

    public CommonSecurityAndPrivacyPreferences(int flag) {
        super(0);
    }

    /**
     * Gives listeners access to the fingerprint checkbox; returns null before onCreate or when the
     * key is absent from the XML.
     */
    public static CheckBoxPreference getFingerprintPreference(CommonSecurityAndPrivacyPreferences fragment) {
        return fragment.pref_common_unlock_by_fingerprint;
    }

    /**
     * Uses a fixed resource string and ignores any title passed in the arguments.
     */
    @Override
    public final String getTitle() {
        return getResources().getString(R.string.pref_common_security_and_privacy_title);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findPreference calls below, which return null until the hierarchy
        // is loaded.
        addPreferencesFromResource(R.xml.preferences_common_security);

        Preference pref_hide_app = findPreference("pref_hide_app");
        if (pref_hide_app != null) {
            pref_hide_app.setOnPreferenceClickListener(new HideAppsClickListener(this, 1));
        }

        pref_common_lock_hidden_app = (CheckBoxPreference) findPreference("pref_common_lock_hidden_app");
        pref_common_unlock_by_fingerprint = (CheckBoxPreference) findPreference("pref_common_unlock_by_fingerprint");
        // Below API 23 the box is unchecked first, so the stored value is false, and then removed.
        // The field still holds the reference, so the null checks below and in onResume still pass
        // for the detached preference.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && pref_common_unlock_by_fingerprint != null) {
            pref_common_unlock_by_fingerprint.setChecked(false);
            getPreferenceScreen().removePreference(pref_common_unlock_by_fingerprint);
        }

        if (pref_common_lock_hidden_app != null) {
            pref_common_lock_hidden_app.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 1));
        }

        if (pref_common_unlock_by_fingerprint != null) {
            // Mode 0 selects the fingerprint branch of the shared listener.
            pref_common_unlock_by_fingerprint.setOnPreferenceChangeListener(
                    new SecurityPreferenceChangeListener(this, 0));
        }

        pref_common_change_unlock_pattern = findPreference("pref_common_change_unlock_pattern");
        if (pref_common_change_unlock_pattern != null) {
            pref_common_change_unlock_pattern.setOnPreferenceClickListener(new UnlockPatternClickListener(this, 1));
        }

        CheckBoxPreference pref_gesture_two_fingers_up =
                (CheckBoxPreference) findPreference("pref_show_hide_apps_from_gesture");
        if (pref_gesture_two_fingers_up != null) {
            // Checked only when the stored value equals 1; any other value leaves it unchecked.
            // mContext must already be set by the superclass onCreate. The mode 1 listener below
            // writes "1" or "0" when the box changes.
            pref_gesture_two_fingers_up.setChecked(SettingData.getGestureTwoFingersUp(mContext)
                    == Integer.parseInt("1"));
            pref_gesture_two_fingers_up.setOnPreferenceChangeListener(
                    new SecurityPreferenceChangeListener(this, 1));
        }

        Activity context = getActivity();
        // Skipped when no activity is attached. For prime users these two preferences keep only
        // the listeners set above.
        if (null != context && !AppUtil.isPrimeUser(context)) {
            if (null != pref_common_lock_hidden_app) {
                SettingsActivity.setupPrimePreferenceClick(context, pref_common_lock_hidden_app);
            }
            if (null != pref_common_change_unlock_pattern) {
                SettingsActivity.setupPrimePreferenceClick(context, pref_common_change_unlock_pattern);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the lock checkbox reference is cleared; the other two fields keep their
        // preferences.
        pref_common_lock_hidden_app = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A null or empty pattern gives the "set" title and disables fingerprint unlock. A
        // non-empty pattern gives the "change" title and enables it.
        String lock_pattern = SettingData.getCommonChangeUnlockPattern(getContext());
        if (pref_common_change_unlock_pattern != null) {
            pref_common_change_unlock_pattern.setTitle(TextUtils.isEmpty(lock_pattern) ? R.string.pref_common_set_unlock_pattern : R.string.pref_common_change_unlock_pattern_title);
        }
        if (pref_common_unlock_by_fingerprint != null) {
            pref_common_unlock_by_fingerprint.setEnabled(!TextUtils.isEmpty(lock_pattern));
        }
    }
}
