/*
 * Builds the unread mail count page in code: a screen holding one checkbox, whose changes go to a
 * dispatcher that receives this fragment's UnreadMessage holder. The order in onCreate matters:
 * the key and default are set before addPreference, which loads the stored value (false when none
 * is stored) into the checkbox, and only then is that state copied into the holder.
 */
package com.zenroro.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import com.zenroro.launcher.heart.R;

/**
 * The unread mail count page ("unread_gmail"): one switch, stored under
 * "pref_more_unread_gmail_count", which the badge settings read back.
 */
public class GmailUnreadPreFragment extends SettingPreFragment {

    /** The page's one entry and its state. */
    static final class UnreadMessage {
        boolean check;
    }

    /**
     * One holder per fragment, handed to the dispatcher in onCreate so both refer to the same
     * check flag.
     */
    final UnreadMessage unreadMessage = new UnreadMessage();

    public GmailUnreadPreFragment() {
        super(0);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.pref_unread_gmail_title);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        // The app's own checkbox subclass is used through the platform type; with no attribute
        // set, all setup comes from the calls below.
        CheckBoxPreference unread = new com.zenroro.launcher.setting.pref.CheckBoxPreference(getActivity(), null);
        unread.setKey("pref_more_unread_gmail_count");
        unread.setTitle(R.string.pref_unread_gmail_title);
        unread.setDefaultValue(false);
        unread.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(unreadMessage, 2));
        screen.addPreference(unread);
        setPreferenceScreen(screen);
        // Read after addPreference so the holder starts from the loaded value rather than the
        // checkbox's unset state.
        unreadMessage.check = unread.isChecked();
    }
}
