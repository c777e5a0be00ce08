/*
 * Hosts the launcher's settings pages and gates premium preferences. onCreate picks the first
 * fragment from the "fragment_title" extra, may show a premium prompt, and runs a one-time
 * package-name check. Sub-pages opened from preferences or activity results replace the fragment
 * container and go on the back stack, and the toolbar title is refreshed whenever that stack
 * changes. The static helpers are called from preference fragments to restyle premium-only
 * preferences and wrap their click or change listeners. isDefaultLauncher caches its answer in
 * static fields that are shared by every caller in the process.
 */
package com.zenroro.launcher.setting;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceFragment;
import android.preference.PreferenceFragment.OnPreferenceStartFragmentCallback;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.billing.Security;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.prime.PrimeActivity;
import com.zenroro.launcher.setting.fragment.CommonSecurityAndPrivacyPreferences;
import com.zenroro.launcher.setting.fragment.DrawerPreFragment;
import com.zenroro.launcher.setting.fragment.GesturePreFragment;
import com.zenroro.launcher.setting.fragment.GmailUnreadPreFragment;
import com.zenroro.launcher.setting.fragment.LauncherSettingFragment;
import com.zenroro.launcher.setting.fragment.SettingPreFragment;
import com.zenroro.launcher.setting.fragment.ThemePreFragment;
import com.zenroro.launcher.util.AppUtil;

import unnamed.PrefsHelper;
import unnamed.ListUtil;

public class SettingsActivity extends ToolBarActivity implements OnPreferenceStartFragmentCallback {

    /**
     * When true, isDefaultLauncher ignores its cached answer and queries the package manager on
     * every call.
     */
    public static boolean sForceCheckIsDefaultLauncher = false;

    /**
     * Prime status captured once in onCreate; it is not refreshed while the activity stays open.
     */
    private boolean isCharge;
    /**
     * Default-launcher state taken in onCreate; onBackPressed compares it with valueDefault2,
     * which is taken in each onResume.
     */
    private boolean valueDefault1 = false;
    private boolean valueDefault2 = false;

    public static boolean abxFlag = true;// 包名校验只做一次

    /**
     * Counts onCreate calls across all instances in the process; the package-name check in
     * onCreate runs only from the third creation on.
     */
    static int S_COUNT = 0;

    /**
     * Cached result of isDefaultLauncher; it is only returned as a cached value once ISCHECK is
     * positive.
     */
    private static boolean DEFAULT_LAUNCHER = false;
    /**
     * Stays -1 until isDefaultLauncher finishes a lookup that is allowed to be cached.
     */
    private static int ISCHECK = -1;
    /**
     * Tag of the top-level fragment; updateToolbarTitle and onOptionsItemSelected look fragments
     * up by this tag.
     */
    private String mFragmentTitle = "SETTINGS_FRAGMENT";
    private SettingPreFragment topLevelPreferences = null;

    public final boolean isCharge() {
        return isCharge;
    }

    @Override
    public final void initToolbar() {
        super.initToolbar();
        // topLevelPreferences is null when onCreate found an existing fragment under the tag, so
        // in that case the title is left as it is.
        if (getMToolbar() != null && topLevelPreferences != null) {
            getMToolbar().setTitle(topLevelPreferences.getTitle());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 68 stores the selected apps and then opens the hidden-apps screen. Request 1101
        // opens that screen directly. Request 1102 pushes the security page. Any other code, or a
        // result that is not OK, does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode != 68) {
                if (requestCode != 1101) {
                    if (requestCode != 1102) {
                        return;
                    } else {
                        FragmentManager fm = getFragmentManager();
                        Fragment fragment = Fragment.instantiate(this, CommonSecurityAndPrivacyPreferences.class.getName());
                        final FragmentTransaction transaction = fm.beginTransaction();
                        transaction.replace(R.id.fragment_container, fragment, "SETTINGS_FRAGMENT");
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        return;
                    }
                }
            } else if (data != null) {
                // The chosen apps are stored under pref_common_select_application; if data is
                // null, nothing is stored but the hidden-apps screen still opens.
                String result = data.getStringExtra("intent_key_apps");
                try {
                    PrefsHelper.getInstance(this).
                            putString(PrefsHelper.getPrefsName(this), "pref_common_select_application", result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            HideAppsShowActivity.startActivity(true, this);
        }
    }

    @Override
    public final void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // A pushed sub-page is popped first, so the activity only closes once the back stack is
        // empty.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        } else {
            // The toast shows only when the launcher was not default at creation but was default
            // at the last resume, meaning it became default during this visit.
            if (!valueDefault1 && valueDefault2) {
                Toast toast =
                        ListUtil.makeToast(this, Toast.LENGTH_LONG
                                , getResources().getString(R.string.toast_press_home_to_return));
                toast.show();
            }
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        // Dropping the saved fragment state stops the framework from restoring old fragments, so
        // the lookup below normally finds nothing and adds a fresh page.
        if (bundle != null) {
            bundle.remove("android:support:fragments");
            bundle.remove("android:fragments");
        }
        super.onCreate(bundle);

        setContentView(R.layout.appearence_settings_activity);
        Window window = getWindow();
        if (Utilities.IS_NEW_STYLE_LAUNCHER) {
            window.getDecorView()
                    .setBackground(getResources()
                            .getDrawable(R.drawable.newlook_setting_bg));
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the title null; null matches none of the names below and
            // falls back to the main settings page.
            mFragmentTitle = intent.getStringExtra("fragment_title");
        }

        if (getFragmentManager().findFragmentByTag(mFragmentTitle) == null) {
            if (TextUtils.equals(mFragmentTitle, "Draw")) {
                topLevelPreferences = new DrawerPreFragment(0);
            } else if (TextUtils.equals(mFragmentTitle, "gueture")) {
                topLevelPreferences = new GesturePreFragment();
            } else if (TextUtils.equals(mFragmentTitle,
                    "unread_gmail")) {
                topLevelPreferences = new GmailUnreadPreFragment();
            } else if (TextUtils.equals(mFragmentTitle,
                    "secture")) {
                topLevelPreferences = new CommonSecurityAndPrivacyPreferences(0);
            } else if (TextUtils.equals(mFragmentTitle, "theme")) {
                topLevelPreferences = new ThemePreFragment();
            } else {
                mFragmentTitle = "SETTINGS_FRAGMENT";
                topLevelPreferences = new LauncherSettingFragment();
                SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                boolean alreadyRate = mSharedPreferences.getBoolean("key_already_rate", false);
                int times = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).getInt("count", 0);
                // The prime screen is skipped for prime users or when it was last shown less than
                // 12 hours (43,200,000 ms) ago; the stored default of -1 makes the first visit
                // always reach the else branch.
                if (AppUtil.isPrimeUser(this) || System.currentTimeMillis() - mSharedPreferences.getLong("pref_setting_show_prime_times", -1) <= 1000*60*60*12) {
                    // Inside that window, the inline premium dialog appears only if the user has
                    // already rated or the stored count is below 10.
                    if (alreadyRate || times < 10) {
                        AppUtil.showPremiumDialog(this, (ViewGroup) getWindow().getDecorView());
                    }
                } else {
                    // The show time is written with commit() before PrimeActivity starts, so the
                    // 12-hour window counts from this moment.
                    mSharedPreferences.edit().putLong("pref_setting_show_prime_times", System.currentTimeMillis()).commit();
                    PrimeActivity.start(this);
                }
            }
            getFragmentManager().beginTransaction().
                    add(R.id.fragment_container, topLevelPreferences,
                            mFragmentTitle).commit();
        }
        // The listener rebuilds the toolbar title after every push or pop, because each page
        // supplies its own title.
        getFragmentManager().addOnBackStackChangedListener(() -> updateToolbarTitle(this));

        int i = S_COUNT + 1;
        S_COUNT = i;
        // On the third or later creation, the first 10 characters of the package name are
        // Base64-encoded and compared with four fixed strings. If none matches, a broadcast goes
        // to the launcher package and this activity finishes. Clearing abxFlag keeps the check to
        // one run per process.
        if (i > 2 && abxFlag) {
            String pkgName = getPackageName();
            if (pkgName.length() > 10) {
                pkgName = pkgName.substring(0, 10);
            }
            String encodedName = Base64.encodeToString(pkgName.getBytes(), 0);
            if (!TextUtils.equals(encodedName, "Y29tLm5ld2xvbw==\n") &&
                    !TextUtils.equals(encodedName, "YXJpZXMuaG9ybw==\n") &&
                    !TextUtils.equals(encodedName, "Y29tLm5ld2Rybw==\n") &&
                    !TextUtils.equals(encodedName, "Y29tLmxvdmUubA==\n")) {
                sendBroadcast(new Intent("com.zenroro.launcher.heart.broadcast.action_b_launcher")
                        .setPackage("com.zenroro.launcher.heart"));
                finish();
            }
            abxFlag = false;
        }
        isCharge = AppUtil.isPrimeUser(getApplicationContext());
        // Passing false lets this call return the cached value once an earlier lookup has set
        // ISCHECK.
        valueDefault1 = SettingsActivity.isDefaultLauncher(this, false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // With an empty back stack, a top-level page other than the main settings, and no shortcut
        // entry title, the up button swaps in the main settings page. Otherwise it acts like back;
        // either way the item counts as handled.
        if (item.getItemId() == android.R.id.home) {
            // 非返回栈中且不是由快捷入口打开时，回到主设置页
            if (getFragmentManager().getBackStackEntryCount() == 0
                    && !(getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT") instanceof LauncherSettingFragment)
                    && !TextUtils.equals("Draw", mFragmentTitle)
                    && !TextUtils.equals("gueture", mFragmentTitle)
                    && !TextUtils.equals("unread_gmail", mFragmentTitle)
                    && !TextUtils.equals("secture", mFragmentTitle)
                    && !TextUtils.equals("Sidebar", mFragmentTitle)) {
                LauncherSettingFragment settingFragment = new LauncherSettingFragment();
                getFragmentManager().beginTransaction().
                        replace(R.id.fragment_container, settingFragment,
                                "SETTINGS_FRAGMENT").commitAllowingStateLoss();
                // The title below needs the new page attached.
                getFragmentManager().executePendingTransactions();
                mFragmentTitle = "SETTINGS_FRAGMENT";
                String str = settingFragment.getTitle();
                if (getMToolbar() != null) {
                    getMToolbar().setTitle(str);
                }
                return true;
            }
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the fragment tagged with the activity's current title and shows its title; the cast
     * expects that fragment to be a SettingPreFragment.
     */
    public static void updateToolbarTitle(SettingsActivity activity) {
        FragmentManager mFragmentManager = activity.getFragmentManager();
        SettingPreFragment settingFragment =
                (SettingPreFragment) mFragmentManager.findFragmentByTag(
                        activity.mFragmentTitle);

        String str = settingFragment.getTitle();
        if (activity.getMToolbar() != null) {
            activity.getMToolbar().setTitle(str);
        }
    }

    /**
     * Restyles a premium preference for non-prime users: screens get a divider header layout and
     * other preferences get the pro layout. Listeners are wrapped only in the note, 3D and
     * 3D-effect flavours.
     */
    public static void replacePrimePreference(SettingsActivity activity,
                                              final @Nullable Preference preference) {
        if (AppUtil.isPrimeUser(activity) || preference == null)
            return; // 已经购买 或者 Preference 为空
        if (preference instanceof PreferenceScreen) {
            preference.setLayoutResource(R.layout.preference_header_with_divider_pro);
        } else {
            preference.setLayoutResource(R.layout.preference_layout_pro);
        }
        if (Utilities.IS_NOTE_LAUNCHER ||
                Utilities.IS_3D_LAUNCHER ||
                Utilities.IS_3D_EFFECT_LAUNCHER) {
            if (!(preference instanceof CheckBoxPreference)
                    && !(preference instanceof DialogPreference)) {
                // The existing listener is captured before it is replaced, so the wrapper can
                // still call it when the prime dialog allows the click.
                OnPreferenceClickListener onPreferenceClickListener =
                        preference.getOnPreferenceClickListener();
                preference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        if (Security.showPrimeDialog(activity)) {
                            if (onPreferenceClickListener != null) {
                                onPreferenceClickListener.onPreferenceClick(preference);
                            }
                            return false; // 返回 false表示事件没有被处理
                        } else {
                            return true;
                        }
                    }
                });
            } else {
                // Checkbox and dialog preferences keep their click behaviour. Instead a change
                // listener is set, which replaces any earlier one, and it rejects the new value
                // whenever showPrimeDialog returns false.
                preference.setSummary(R.string.pref_premium_summary);
                preference.setOnPreferenceChangeListener(
                        new OnPreferenceChangeListener() {
                            @Override
                            public boolean onPreferenceChange(Preference preference,
                                                              Object newValue) {
                                if (!Security.showPrimeDialog(activity)) {
                                    return false;
                                }
                                return true;
                            }
                        });
            }
        }

    }

    /**
     * Applies the pro layout to any preference type, screens included. Its wrappers check prime
     * status again at click or change time, so the gate lifts once the user becomes prime.
     */
    public static void setupPrimePreferenceClick(Context context,
                                                 final @Nullable Preference preference) {
        if (AppUtil.isPrimeUser(context) || preference == null) {
            return; // 已经购买 或者 Preference 为空
        }
        preference.setLayoutResource(R.layout.preference_layout_pro);
        if (!(preference instanceof CheckBoxPreference)
                && !(preference instanceof DialogPreference)) {
            OnPreferenceClickListener onPreferenceClickListener =
                    preference.getOnPreferenceClickListener();
            preference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Gating applies only inside a SettingsActivity. In any other context the
                    // original listener runs directly, and the click is always reported as
                    // handled.
                    if (context instanceof SettingsActivity
                            && !AppUtil.isPrimeUser(context)) {
                        if (!Security.showPrimeDialog((SettingsActivity) context)) {
                            return true;
                        }
                    }
                    if (onPreferenceClickListener != null) {
                        onPreferenceClickListener.onPreferenceClick(preference);
                    }
                    return true;
                }
            });
        } else {
            OnPreferenceChangeListener onPreferenceChangeListener =
                    preference.getOnPreferenceChangeListener();
            preference.setSummary(R.string.pref_premium_summary);
            preference.setOnPreferenceChangeListener(
                    new OnPreferenceChangeListener() {
                        @Override
                        public boolean onPreferenceChange(Preference preference, Object newValue) {
                            if (context instanceof SettingsActivity
                                    && !AppUtil.isPrimeUser(context)) {
                                String key = preference.getKey();
                                // These two switches use showSomePrimeDialog and hand accepted
                                // changes to the original listener. All other keys use
                                // showPrimeDialog and never call the original listener.
                                if (TextUtils.equals(key, "pref_full_screen_display_switch")
                                        ||
                                        TextUtils.equals(key, "pref_quick_ball_switch")) {
                                    if (!Security.showSomePrimeDialog((SettingsActivity) context)) {
                                        return false;
                                    } else {
                                        if (onPreferenceChangeListener != null) {
                                            return onPreferenceChangeListener
                                                    .onPreferenceChange(preference,
                                                            newValue);
                                        }
                                    }
                                } else {
                                    if (!Security.showPrimeDialog((SettingsActivity) context)) {
                                        return false;
                                    }
                                }
                            }
                            // An accepted change, or any change from a prime user or a
                            // non-SettingsActivity context, is stored without calling the original
                            // change listener.
                            return true;
                        }
                    });
        }
    }

    public static void startHideSetting(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // "secture" makes onCreate open CommonSecurityAndPrivacyPreferences as the top-level page.
        intent.putExtra("fragment_title", "secture");
        context.startActivity(intent);
    }

    /**
     * onCreate recognises "Draw", "gueture", "unread_gmail", "secture" and "theme"; any other
     * value opens the main settings page.
     */
    public static void startLauncherSetting(Context context, String fragmentTitle) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("fragment_title", fragmentTitle);
        context.startActivity(intent);
    }

    /**
     * Shows the fragment named by the clicked preference.
     *
     * @param caller   The fragment requesting navigation.
     * @param pref     The preference whose fragment should be shown.
     */
    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragment caller,
                                             Preference pref) {
        // Instantiate the new Fragment
        final String fragmentKey = pref.getFragment();
        // Preference.getExtras creates an empty bundle when none exists, so the puts below always
        // have a bundle to write into.
        final Bundle args = pref.getExtras();
        int titleId = pref.getTitleRes();
        CharSequence title = pref.getTitle();
        if (titleId != 0) {
            args.putString(":android:show_fragment_title", getString(titleId));
        }
        // When a preference has both a title resource and a title, the second put overwrites the
        // first, so the title text is what ends up in the arguments.
        if (title != null) {
            args.putString(":android:show_fragment_title", title.toString());
        }
        final Fragment fragment = Fragment.instantiate(this, fragmentKey, args);
        // Replace the existing Fragment with the new Fragment
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Every pushed page reuses the "SETTINGS_FRAGMENT" tag, so a tag lookup finds whichever
        // page is currently visible.
        transaction.replace(R.id.fragment_container, fragment, "SETTINGS_FRAGMENT");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
        // In the Aries flavour, every sub-page except the main settings page also shows the
        // premium dialog.
        if (Utilities.IS_ARIES_LAUNCHER && !(fragment instanceof LauncherSettingFragment)) {
            AppUtil.showPremiumDialog(this, (ViewGroup) getWindow().getDecorView());
        }
        return true;

    }

    @Override
    public final int updateThemeColor() {
        // The new-style flavour keeps the base theme color over its custom background; other
        // flavours use the settings background color.
        return Utilities.IS_NEW_STYLE_LAUNCHER ? super.updateThemeColor() :
                getResources().getColor(R.color.setting_color_background);
    }

    @Override
    public final void setTitleIconColor(int color) {
        // -1 is the ARGB value 0xFFFFFFFF, which is opaque white, so the new-style flavour draws
        // white title and icons.
        super.setTitleIconColor(Utilities.IS_NEW_STYLE_LAUNCHER ? -1 : color);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Security.checkHasRate( this );
        // Refreshed on every resume so that onBackPressed can tell whether the user made this
        // launcher the default while away.
        valueDefault2 = SettingsActivity.isDefaultLauncher(this, false);
    }

    public static boolean isDefaultLauncher(Context context, boolean forceCheck) {
        // A cached answer is used only after a successful lookup and when neither force flag is
        // set.
        if (ISCHECK > 0 && !sForceCheckIsDefaultLauncher && !forceCheck) {
            return DEFAULT_LAUNCHER;
        } else {
            // Locking on Launcher.class keeps concurrent callers from interleaving writes to the
            // two static cache fields.
            synchronized (Launcher.class) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                ResolveInfo wrappedResInfo;
                try {
                    // Resolving a HOME intent returns the default home app, or the system chooser
                    // when no default is set.
                    wrappedResInfo = context.getPackageManager()
                            .resolveActivity(intent, 0);
                } catch (RuntimeException e) {
                    DEFAULT_LAUNCHER = false;
                    ISCHECK = 1;
                    return false;
                }
                if (wrappedResInfo.activityInfo != null) {
                    // A package of "android" means the chooser came back, so no home app is set as
                    // default. This result is not cached because ISCHECK is left unchanged, so the
                    // next call queries again.
                    if (wrappedResInfo.activityInfo.packageName.equals("android")) {
                        String noneEntry = context.getResources()
                                .getString(R.string.more_no_default_selected);
                        String currLabel = context.getResources()
                                .getString(R.string.app_name);
                        if (currLabel.equals(noneEntry)) {
                            DEFAULT_LAUNCHER = true;
                            return true;
                        } else {
                            DEFAULT_LAUNCHER = false;
                            return false;
                        }
                    } else {
                        // Only an exact package match counts as this launcher being the default.
                        if (TextUtils.equals( "com.zenroro.launcher.heart", wrappedResInfo.activityInfo.packageName)) {
                            DEFAULT_LAUNCHER = true;
                            ISCHECK = 1;
                            return true;
                        } else {
                            DEFAULT_LAUNCHER = false;
                            ISCHECK = 1;
                            return false;
                        }
                    }
                } else {
                    DEFAULT_LAUNCHER = false;
                    ISCHECK = 1;
                    return false;
                }
            }
        }
    }
}
