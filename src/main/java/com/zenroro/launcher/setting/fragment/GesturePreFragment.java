/*
 * Builds a settings screen of nine gesture preferences and keeps each one's summary in step with
 * the action stored for it. onCreate inflates the preference XML, looks up each preference by key,
 * and gives each one found a click listener that opens AppChooserActivity. It then fills in all
 * summaries, and when the hosting SettingsActivity reports isCharge false, it routes seven of the
 * preferences through the prime click setup. onResume repeats the summary pass so that choices
 * made in the chooser show once the screen returns. Each summary comes from setGestureSummary,
 * which maps an action number to an entry of the action-name array, or to a stored app label or
 * shortcut name.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zenroro.launcher.gesture.AppChooserActivity;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;

import java.net.URISyntaxException;

import pl.droidsonroids.gif.SettingData;

public class GesturePreFragment extends SettingPreFragment {
    /**
     * Each of these fields holds the Preference found under the key of the same name in onCreate,
     * and stays null if the XML has no such key, which is why every block in setAllGestureSummary
     * checks for null first.
     */
    private Preference pref_gesture_swipe_down;
    private Preference pref_gesture_swipe_up;
    private Preference pref_gesture_pinch_in;
    private Preference pref_gesture_pinch_out;
    private Preference pref_gesture_desktop_double_tap;
    private Preference pref_gesture_two_fingers_up;
    private Preference pref_gesture_two_fingers_down;
    private Preference pref_gesture_two_fingers_rotate_ccw;
    private Preference pref_gesture_two_fingers_rotate_cw;

    public GesturePreFragment() {
        super(0);
    }

    /**
     * Reads the stored action for each preference that was found and writes its summary. Each call
     * is wrapped so that any exception thrown by setGestureSummary, for example an action number
     * past the end of values, is retried with action 0, which shows values[0]. The name passed is
     * the preference key plus "_string", and action 7 uses it to look up the chosen app.
     */
    private void setAllGestureSummary() {
        // Action names indexed by action number, so values[3] is the text shown for action 3; one
        // array is shared by all nine calls.
        final String[] values = getResources().getStringArray(R.array.pref_gesture_action_entries);
        if (pref_gesture_swipe_down != null) {
            int action = SettingData.getGestureSwipeDown(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_swipe_down_string", pref_gesture_swipe_down, values);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_swipe_down_string", pref_gesture_swipe_down, values);
            }
        }
        if (pref_gesture_swipe_up != null) {
            int action = SettingData.getGestureSwipeUp(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_swipe_up_string", pref_gesture_swipe_up, values);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_swipe_up_string", pref_gesture_swipe_up, values);
            }
        }
        if (pref_gesture_pinch_in != null) {
            int action = SettingData.getGesturePinchIn(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_pinch_in_string", pref_gesture_pinch_in, values);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_pinch_in_string", pref_gesture_pinch_in, values);
            }
        }
        if (pref_gesture_pinch_out != null) {
            int action = SettingData.getGesturePinchOut(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_pinch_out_string", pref_gesture_pinch_out, values);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_pinch_out_string", pref_gesture_pinch_out, values);
            }
        }
        if (pref_gesture_desktop_double_tap != null) {
            // Unlike the other gestures, double tap is read straight from the default
            // SharedPreferences as a string under its own key, defaulting to "15", and parsed to
            // an int. The parse runs before the try, so only exceptions from setGestureSummary
            // fall back to 0.
            int action = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString("pref_gesture_desktop_double_tap", "15"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_desktop_double_tap_string", pref_gesture_desktop_double_tap, values);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_desktop_double_tap_string", pref_gesture_desktop_double_tap, values);
            }
        }
        if (pref_gesture_two_fingers_up != null) {
            int action = SettingData.getGestureTwoFingersUp(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_up_string", pref_gesture_two_fingers_up, values);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_up_string", pref_gesture_two_fingers_up, values);
            }
        }
        if (pref_gesture_two_fingers_down != null) {
            int action = SettingData.getGestureTwoFingersDown(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_down_string", pref_gesture_two_fingers_down, values);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_down_string", pref_gesture_two_fingers_down, values);
            }
        }
        if (pref_gesture_two_fingers_rotate_ccw != null) {
            int action = SettingData.getGestureTwoFingersRotateCCW(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_rotate_ccw_string", pref_gesture_two_fingers_rotate_ccw, values);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_rotate_ccw_string", pref_gesture_two_fingers_rotate_ccw, values);
            }
        }
        if (pref_gesture_two_fingers_rotate_cw != null) {
            int action = SettingData.getGestureTwoFingersRotateCW(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_rotate_cw_string", pref_gesture_two_fingers_rotate_cw, values);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_rotate_cw_string", pref_gesture_two_fingers_rotate_cw, values);
            }
        }
    }

    /**
     * Sets the summary of pref from action. For action 7 it uses a ';'-separated entry stored
     * under prefName, and for action 8 it uses a shortcut intent URI stored under the preference
     * key. Any other action indexes actionVals directly, and an index out of range throws to the
     * caller, which setAllGestureSummary answers by retrying with 0.
     */
    public static void setGestureSummary(Activity activity, int action, String prefName, Preference pref, String[] actionVals) {
        String[] hidden = null;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The value stored under pref_hide_apps is a ';'-separated list; it is only used to check
        // the first field of the chosen app entry below.
        String hiden = preferences.getString("pref_hide_apps", "");
        hidden = hiden.split(";");
        // action 7 launches a chosen app, action 8 a chosen shortcut
        if (action == 7) {
            String appName = SettingData.getGestureAppsPkg(activity, prefName);
            String[] ss = null;
            // When nothing is stored for prefName, ss stays null and the summary is left as it
            // was.
            if (appName != null) {
                ss = appName.split(";");
            }
            if (ss != null) {
                try {
                    // Example: a stored entry "a;b;Label" splits into three fields. If "a" equals
                    // any entry of the hidden list, the summary becomes actionVals[0] and the
                    // method returns; otherwise the summary becomes "Label". An entry with fewer
                    // than three fields makes ss[2] throw, the empty catch swallows it, and the
                    // summary is left unchanged.
                    for (int i = 0; i < hidden.length; ++i) {
                        if (TextUtils.equals(hidden[i], ss[0])) {
                            pref.setSummary(actionVals[0]);
                            return;
                        }
                    }
                    pref.setSummary(ss[2]);
                } catch (Exception e) {
                }
            }
        } else if (action == 8) {
            String intentString = SettingData.getShortcutIntent(activity, pref.getKey());
            try {
                // Rebuilds the shortcut Intent from its stored URI with no parse flags. Its
                // "shortcut_extra_name" extra becomes the summary, and actionVals[8] is used when
                // that extra is absent or the URI cannot be parsed.
                Intent intent = Intent.parseUri(intentString, 0);
                String name = intent.getStringExtra("shortcut_extra_name");
                if (name == null) {
                    name = actionVals[action];
                }
                pref.setSummary(name);
            } catch (URISyntaxException e) {
                String name = actionVals[action];
                pref.setSummary(name);
            }
        } else {
            pref.setSummary(actionVals[action]);
        }
    }

    /**
     * Opens AppChooserActivity for the tapped preference, passing "fling_gesture" as 0 and, when
     * the key is not null, the key as "preference_key" so the chooser knows which gesture it is
     * assigning. It uses startActivity, so no result comes back here, and the new summary shows
     * through the refresh in onResume.
     */
    public static void showAppChooserAcivity(final Activity activity, Preference pref) {
        String prefName = pref.getKey();
        int requestCode = AppChooserActivity.requestCode;
        Intent requestIntent = new Intent(activity, AppChooserActivity.class);
        requestIntent.putExtra("fling_gesture", 0);
        if (prefName != null) {
            requestIntent.putExtra("preference_key", prefName);
        }
        activity.startActivity(requestIntent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML must be inflated before any findPreference call; otherwise every lookup below
        // returns null and no listener or summary is set.
        addPreferencesFromResource(R.xml.preference_gesture);
        pref_gesture_swipe_down = (Preference) findPreference("pref_gesture_swipe_down");
        if (pref_gesture_swipe_down != null) {
            pref_gesture_swipe_down.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    // Returning false leaves the click unmarked as handled, so the framework's
                    // normal Preference click handling still runs after the chooser is started.
                    return false;
                }
            });
        }

        pref_gesture_swipe_up = (Preference) findPreference("pref_gesture_swipe_up");
        if (pref_gesture_swipe_up != null) {
            pref_gesture_swipe_up.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }
        pref_gesture_pinch_in = (Preference) findPreference("pref_gesture_pinch_in");
        if (pref_gesture_pinch_in != null) {
            pref_gesture_pinch_in.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_pinch_out = (Preference) findPreference("pref_gesture_pinch_out");
        if (pref_gesture_pinch_out != null) {
            pref_gesture_pinch_out.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_desktop_double_tap = (Preference) findPreference("pref_gesture_desktop_double_tap");
        if (pref_gesture_desktop_double_tap != null) {
            pref_gesture_desktop_double_tap.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_two_fingers_up = (Preference) findPreference("pref_gesture_two_fingers_up");
        if (pref_gesture_two_fingers_up != null) {
            pref_gesture_two_fingers_up.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_two_fingers_down = (Preference) findPreference("pref_gesture_two_fingers_down");
        if (pref_gesture_two_fingers_down != null) {
            pref_gesture_two_fingers_down.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_two_fingers_rotate_ccw = (Preference) findPreference("pref_gesture_two_fingers_rotate_ccw");
        if (pref_gesture_two_fingers_rotate_ccw != null) {
            pref_gesture_two_fingers_rotate_ccw.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_two_fingers_rotate_cw = (Preference) findPreference("pref_gesture_two_fingers_rotate_cw");
        if (pref_gesture_two_fingers_rotate_cw != null) {
            pref_gesture_two_fingers_rotate_cw.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        // Runs only after all nine lookups, so every preference that was found gets its summary on
        // first display.
        setAllGestureSummary();

        Activity activity = getActivity();
        // isCharge starts as true, so the block below runs only when the host is a
        // SettingsActivity whose isCharge() returns false.
        boolean isCharge = true;
        if(activity instanceof SettingsActivity) {
            SettingsActivity settingsActivity = (SettingsActivity) activity;
            isCharge = settingsActivity.isCharge();
        }
        // without prime, these gestures are marked as pro features
        if(!isCharge) {
            // Seven preferences go through this setup; swipe down and swipe up keep only the
            // chooser listener set above.
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_pinch_in);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_pinch_out);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_desktop_double_tap);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_two_fingers_up);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_two_fingers_down);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_two_fingers_rotate_ccw);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_two_fingers_rotate_cw);
            pref_gesture_pinch_in.setLayoutResource(R.layout.pref_layout_material_arrow_pro);
            pref_gesture_pinch_out.setLayoutResource(R.layout.pref_layout_material_arrow_pro);
            pref_gesture_desktop_double_tap.setLayoutResource(R.layout.pref_layout_material_arrow_pro);
            pref_gesture_two_fingers_up.setLayoutResource(R.layout.pref_layout_material_arrow_pro);
            pref_gesture_two_fingers_down.setLayoutResource(R.layout.pref_layout_material_arrow_pro);
            pref_gesture_two_fingers_rotate_ccw.setLayoutResource(R.layout.pref_layout_material_arrow_pro);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning from AppChooserActivity resumes this fragment, so re-reading every stored
        // action here lets a newly chosen action or app show without rebuilding the screen.
        setAllGestureSummary();
    }
}
