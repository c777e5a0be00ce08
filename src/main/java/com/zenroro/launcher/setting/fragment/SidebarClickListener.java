package com.zenroro.launcher.setting.fragment;

import android.preference.Preference;

/**
 * Click on the side bar entry: the entry's own fragment or intent opens it.
 */
final class SidebarClickListener implements Preference.OnPreferenceClickListener {

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
