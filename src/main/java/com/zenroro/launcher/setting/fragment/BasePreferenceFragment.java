/*
 * Builds a preference screen fragment that inflates a fixed list layout and gets its title from
 * its arguments, falling back to the app name. Clicks on preferences that name a fragment are
 * passed to the host activity when it implements the start-fragment callback. The hidden or shown
 * state is kept across recreation: onSaveInstanceState stores isHidden() under
 * STATE_SAVE_IS_HIDDEN, and onCreate reads it back and hides or shows this fragment in a new
 * transaction.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.launcher.heart.R;

public class BasePreferenceFragment extends PreferenceFragment {

    /**
     * Set to the host activity in onCreate, so it is null before onCreate runs and after the
     * fragment is detached.
     */
    public Context mContext;

    public BasePreferenceFragment() {
    }

    public BasePreferenceFragment(int i) {
    }

    /**
     * Returns the ":android:show_fragment_title" argument only when it is non-empty. A null
     * bundle, a missing key or "" all fall back to the app name; for example, an argument of
     * "Display" gives "Display", and an empty one gives the app name.
     */
    public String getTitle() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            String title = bundle.getString(":android:show_fragment_title");
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return getString(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        // Runs only on recreation and reapplies the flag saved in onSaveInstanceState, so a
        // fragment hidden before recreation is hidden again; a fresh creation commits nothing.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View v = inflater.inflate(R.layout.pref_layout_list_fragment_material, container, false);
        return v;
    }

    @Override
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Delegates only when the preference names a fragment and the activity implements the
        // callback; the callback's result becomes the click result. Everything else gets default
        // handling.
        if (preference.getFragment() != null &&
                getActivity() instanceof OnPreferenceStartFragmentCallback) {
            return ((OnPreferenceStartFragmentCallback) getActivity()).onPreferenceStartFragment(
                    BasePreferenceFragment.this, preference);
        } else {
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
    }

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }
}
