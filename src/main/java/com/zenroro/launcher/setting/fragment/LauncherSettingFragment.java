/*
 * Builds the launcher settings list from a preference XML resource, attaches click and change
 * handlers that open other settings screens, and recomputes on resume whether this app is the
 * current home app so that it can check the default-launcher box and set its text. Two instance
 * flags and a counter tie onResume to the static setters: one forces the next resume to refresh
 * that text, and the other makes the next resume offer a retry dialog if this app is still not the
 * default. onCreate also keeps a visit count in shared preferences and uses it to show the rating
 * dialog. onActivityResult finishes the unlock-pattern path to the security screen.
 */
package com.zenroro.launcher.setting.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.midelor.launcherguide.HomeReset;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.badge.badgesetting.NotificationBadgeActivity;
import com.zenroro.launcher.dialog.TryAgainSetDefaultDesktopDialog;
import com.zenroro.launcher.dialog.OnButtonClickListener;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.locker.UnlockPatternActivity;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.setting.pref.CheckBoxPreference;

import java.util.List;

import pl.droidsonroids.gif.SettingData;
import unnamed.PrefsHelper;

/**
 * This fragment shows the launcher preferences.
 */
public class LauncherSettingFragment extends SettingPreFragment {

    /**
     * Can be null if the XML has no such key, so every later use is guarded.
     */
    private CheckBoxPreference pref_set_default_launcher;
    private CheckBoxPreference pref_desktop_sidebar;

    /**
     * Starts true so the first onResume always refreshes the checkbox text, and onResume sets it
     * back to false afterwards.
     */
    private boolean isUpdataDefaultLauncherSummarry = true;
    /**
     * Set by setClickSetDefaultDesktopButton, then read and cleared by onResume to decide whether
     * to offer the retry dialog.
     */
    private boolean isClickSetDefaultDesktopButton = false;
    /**
     * Remaining retry dialogs for this fragment instance. It starts at 1, so the dialog appears at
     * most once.
     */
    private int showTryAgainNumbers = 1;

    public LauncherSettingFragment() {
        super(0);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.launcher_setting);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 1102 is the request code passed to startUnlockActivity by
        // the security preference's click handler. A confirmed pattern therefore opens the same
        // screen as the no-pattern path.
        if (resultCode == -1 && requestCode == 1102) {
            Fragment fragment = Fragment.instantiate(getActivity(), CommonSecurityAndPrivacyPreferences.class.getName());
            FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
            mFragmentTransaction.replace(R.id.fragment_container, fragment, "SETTINGS_FRAGMENT");
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Putting the transaction on the back stack lets Back return to this list instead of
            // leaving the activity.
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findPreference lookup below depends on keys in this resource, and each result is
        // null-checked before use.
        addPreferencesFromResource(R.xml.preference_headers);
        final Activity activity = getActivity();
        pref_set_default_launcher =
                (CheckBoxPreference) findPreference("pref_set_default_launcher");
        if (null != pref_set_default_launcher) {
            pref_set_default_launcher
                    .setOnPreferenceChangeListener(new SettingsChangeListener(this, 4));
        }
        pref_desktop_sidebar =
                (com.zenroro.launcher.setting.pref.CheckBoxPreference) findPreference("pref_desktop_enable_side_bar");
        if (null != pref_desktop_sidebar) {
            SettingsActivity.setupPrimePreferenceClick(getContext(), pref_desktop_sidebar);
        }
        getActivity().getContentResolver();
        Preference pref_rate = findPreference("pref_rate");

        if (null != pref_rate) {
            pref_rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AboutPreFragment.showNoticesPrefDialog(getActivity());
                    // Returning false leaves the click unconsumed, so the preference's default
                    // click handling still runs.
                    return false;
                }
            });
        }
        Preference pref_counter = findPreference("counter");
        if (null != pref_counter) {
            pref_counter.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    final Context context = getActivity();
                    Intent cIntent = new Intent(context, NotificationBadgeActivity.class);
                    context.startActivity(cIntent);
                    return false;
                }
            });
            // When the host activity reports isCharge() false, the counter entry is handed to
            // replacePrimePreference and given the pro layout.
            if (activity instanceof SettingsActivity) {
                if (!((SettingsActivity) activity).isCharge()) {
                    SettingsActivity.replacePrimePreference((SettingsActivity) activity,
                            pref_counter);
                    pref_counter.setLayoutResource(R.layout.preference_header_with_divider_pro);
                }
            }
        }
        //gesture
        if (activity instanceof SettingsActivity) {
            Preference mPref;
            if (!((SettingsActivity) activity).isCharge()) {
                if ((mPref = findPreference("gesture")) != null) {
                    SettingsActivity.replacePrimePreference((SettingsActivity) activity, mPref);
                }
            }
        }

        Preference sidebar = findPreference("side_bar");
        if (null != sidebar) {
            sidebar.setOnPreferenceClickListener(new SidebarClickListener());
        }

        final Preference pref_common_security_and_privacy = findPreference("pref_common_security_and_privacy");
        if (null != pref_common_security_and_privacy) {
            pref_common_security_and_privacy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // A stored common unlock pattern sends the user to the pattern screen first,
                    // with the result arriving in onActivityResult. Otherwise the security screen
                    // opens directly.
                    if (!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(mContext))) {
                        UnlockPatternActivity.startUnlockActivity(1102, getActivity());
                    } else {
                        Fragment fragment = Fragment.instantiate(getActivity(), CommonSecurityAndPrivacyPreferences.class.getName());
                        FragmentManager mFragmentManager = getFragmentManager();
                        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.fragment_container, fragment, "SETTINGS_FRAGMENT");
                        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        mFragmentTransaction.addToBackStack(null);
                        mFragmentTransaction.commit();
                    }
                    return false;
                }
            });
        }

        // packageName + "_preferences" is the file PreferenceManager uses for default shared
        // preferences, so "count" sits beside key_already_rate.
        SharedPreferences datas = getActivity().getSharedPreferences(
                getActivity().getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
        int oldnumber = datas.getInt("count", 0);
        int number = oldnumber;

        boolean already_rate = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("key_already_rate", false);
        // With a stored count of 10 and no rating yet, the dialog shows, number drops to 0, and 1
        // is stored. With a stored count of 3, nothing shows and 4 is stored.
        if (!already_rate && oldnumber >= 10) {
            AboutPreFragment.showNoticesPrefDialog(getActivity());
            number = 0;
        }
        // The pre-increment means the value written back is always one more than number.
        PrefsHelper.getInstance(getContext()).putInt(++number, getActivity().getPackageName() + "_preferences", "count");
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The refresh runs when a refresh was requested, and on every resume while this app is the
        // default launcher.
        if (isUpdataDefaultLauncherSummarry || SettingsActivity.isDefaultLauncher(getContext(), false)) {
            if (null != pref_set_default_launcher) {
                String value = null;
                String titleResources =
                        getResources().getString(R.string.app_name);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // Flag 0 resolves the HOME intent to the preferred home activity. When no default
                // is set, the system chooser is returned, and it belongs to package "android".
                ResolveInfo info =
                        this.mContext.getPackageManager().resolveActivity(intent,
                                0);
                if (info.activityInfo != null) {
                    if (info.activityInfo.packageName
                            .equals("android")) {
                        value = getString(R.string.more_no_default_selected);
                    } else if (TextUtils.equals("com.zenroro.launcher.heart",
                            info.activityInfo.packageName)) {
                        // Matching app_name makes isLauncher true further down.
                        value = getResources().getString(R.string.app_name);
                    } else {
                        Context context = this.mContext;
                        ActivityInfo f = info.activityInfo;

                        // Look up the label of the current home app among the launcher activities
                        String appPackageName = f.applicationInfo.packageName;
                        String appClassName = f.applicationInfo.className;
                        String activityPackageName = f.packageName;
                        String activityName = f.name;
                        int matchType;
                        // matchType depends on which of the four names are null, but the lookup
                        // below runs only when all four are present.
                        if (appPackageName != null && appClassName != null
                                || activityPackageName == null || activityName == null) {
                            matchType = 3;
                        } else {
                            matchType = 2;
                        }
                        if (appPackageName != null && appClassName != null
                                && (activityPackageName == null || activityName == null)) {
                            matchType = 1;
                        }
                        if (appPackageName != null && appClassName != null
                                && activityPackageName != null && activityName != null) {
                            matchType = 3;
                        }
                        // Only this case searches, so inside the loop matchType is 3 and a
                        // candidate matches if either its application pair or its activity pair is
                        // equal.
                        if (appPackageName != null && appClassName != null
                                && activityPackageName != null && activityName != null) {
                            Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
                            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            PackageManager manager = null;
                            List<ResolveInfo> list;
                            // If the query throws, list stays null, the loop is skipped and value
                            // stays null, so the box ends up unchecked.
                            try {
                                manager = context.getPackageManager();
                                list = manager.queryIntentActivities(launcherIntent, 0);
                            } catch (Exception e) {
                                list = null;
                            }
                            if (manager != null && list != null) {
                                for (int index = 0; index < list.size(); index++) {
                                    ResolveInfo launcherInfo = list.get(index);
                                    if (launcherInfo == null) {
                                        continue;
                                    }
                                    ActivityInfo candidate = launcherInfo.activityInfo;
                                    // equals is called on the non-null names from the home
                                    // activity, so a candidate with a null className only fails to
                                    // match.
                                    boolean appMatches = appClassName.equals(candidate.applicationInfo.className)
                                            && appPackageName.equals(candidate.applicationInfo.packageName);
                                    boolean activityMatches = activityName.equals(candidate.name)
                                            && activityPackageName.equals(candidate.packageName);
                                    boolean matches;
                                    if (matchType == 1) {
                                        matches = appMatches;
                                    } else if (matchType == 2) {
                                        matches = activityMatches;
                                    } else {
                                        matches = matchType == 3 && (appMatches || activityMatches);
                                    }
                                    if (matches) {
                                        // The first matching candidate's label becomes value, and
                                        // the loop stops.
                                        value = candidate.loadLabel(manager).toString();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // The box is checked only when the resolved label equals this app's name, so a
                // null value gives false.
                boolean isLauncher = TextUtils.equals(titleResources, value);
                String msg = titleResources;
                if (isLauncher) {
                    Utilities.setCheckBoxPreferenceCheck
                            (pref_set_default_launcher, true);
                } else {
                    Utilities.setCheckBoxPreferenceCheck
                            (pref_set_default_launcher, false);
                    // The unchecked text is the set_as_default_launcher string formatted with this
                    // app's name.
                    msg =
                            getResources().getString(R.string.set_as_default_launcher,
                                    titleResources);
                }
                // IS_13_LAUNCHER chooses whether the message goes in the title or the summary.
                if (Utilities.IS_13_LAUNCHER)
                    pref_set_default_launcher.setTitle(msg);
                else
                    pref_set_default_launcher.setSummary(msg);
                // After this, later resumes refresh the text only while this app is the default
                // launcher, or after setUpdataDefaultLauncherSummarry is called again.
                isUpdataDefaultLauncherSummarry = false;
            }
        }

        // The retry dialog needs a counter above zero, a prior button click and this app still not
        // being the default home.
        if (showTryAgainNumbers != 0) {
            if (isClickSetDefaultDesktopButton
                    && (!SettingsActivity.isDefaultLauncher(getContext(), false))) {
                //start try again set default launcher
                final Context context = getContext();
                final TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(context);
                dialog.setOnButtonClickListener(new OnButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        dialog.dismiss();
                        boolean isDefaultLauncher = SettingsActivity.sForceCheckIsDefaultLauncher;
                        // After the home reset both flags are set, so the next resume refreshes
                        // the text. Because the counter is already 0, that resume shows no second
                        // dialog.
                        HomeReset.resetDefaultHome(context);
                        setClickSetDefaultDesktopButton(LauncherSettingFragment.this);
                        setUpdataDefaultLauncherSummarry(LauncherSettingFragment.this);
                    }
                });
                dialog.show();
                // Clearing the flag and decrementing the counter stop the dialog from reappearing
                // on later resumes.
                isClickSetDefaultDesktopButton = false;
                showTryAgainNumbers -= 1;
            }
        }
    }

    /**
     * These static helpers let code holding a fragment reference read the checkbox or set either
     * flag that onResume consumes.
     */
    public static CheckBoxPreference getPrefSetDefaultLauncher(
            LauncherSettingFragment launcherSettingFragment) {
        return launcherSettingFragment.pref_set_default_launcher;
    }

    public static void setClickSetDefaultDesktopButton(
            LauncherSettingFragment launcherSettingFragment) {
        launcherSettingFragment.isClickSetDefaultDesktopButton = true;
    }

    public static void setUpdataDefaultLauncherSummarry(
            LauncherSettingFragment launcherSettingFragment) {
        launcherSettingFragment.isUpdataDefaultLauncherSummarry = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the standard preference list view is present in this layout.
        ListView lv = (ListView) view.findViewById(android.R.id.list);
        lv.setDivider(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout parent;
        // The header pane is added to the list's FrameLayout parent, and the list's top margin is
        // set to setting_header_height so the header does not cover the first rows.
        if ((parent = (FrameLayout) lv.getParent()) != null) {
            parent.addView(LayoutInflater.from(getContext()).inflate(R.layout.settings_header_pane, parent, false));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lv.getLayoutParams();
            if (params != null) {
                params.topMargin = (int) getResources().getDimension(R.dimen.setting_header_height);
            }
        }
    }
}
