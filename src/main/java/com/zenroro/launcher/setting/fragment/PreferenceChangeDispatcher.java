/*
 * Routes one preference change to one of three behaviors chosen by the mode given at construction,
 * casting owner to the type that mode expects. Mode 0 stores a picked color as the drawer
 * background, mode 1 unchecks the fingerprint entry when its switch is turned off, and any other
 * mode copies the new boolean into an unread-message object.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;

import unnamed.PrefsHelper;

final class PreferenceChangeDispatcher implements Preference.OnPreferenceChangeListener {
    public final int mode;
    final Object owner;

    public PreferenceChangeDispatcher(Object owner, int mode){
    this.mode=mode;
    this.owner=owner;
}

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj){
        switch(mode){
    case 0:
        // In mode 0, owner must be a SettingsChangeListener whose own owner is a
        // DesktopPreFragment; any other pairing of owner and mode throws ClassCastException.
        Activity activity=((DesktopPreFragment)((SettingsChangeListener)this.owner).owner).getActivity();
        int color=(Integer)obj;
        PrefsHelper.getInstance(activity)
        .putInt(color,PrefsHelper.getPrefName(activity),"pref_drawer_bg_color");
        return true;
    case 1:
        CommonSecurityAndPrivacyPreferences commonSecurityAndPrivacyPreferences=(CommonSecurityAndPrivacyPreferences)this.owner;
        if(!((Boolean)obj).booleanValue()&&CommonSecurityAndPrivacyPreferences.getFingerprintPreference(commonSecurityAndPrivacyPreferences)!=null){
            CommonSecurityAndPrivacyPreferences.getFingerprintPreference(commonSecurityAndPrivacyPreferences).setChecked(false);
        }
        return true;
    default:
        ((GmailUnreadPreFragment.UnreadMessage)this.owner).check=((Boolean)obj).booleanValue();
        return true;
}
    }
}
