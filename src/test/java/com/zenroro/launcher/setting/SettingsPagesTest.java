package com.zenroro.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;


import com.material.widget.Switch;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.badge.badgesetting.NotificationBadgeActivity;
import com.zenroro.launcher.guidepage.GuideEnableNotificationAccessActivity;
import com.zenroro.launcher.notification.NotificationListener;
import com.zenroro.launcher.gesture.AppChooserActivity;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.locker.UnlockPatternActivity;
import com.zenroro.launcher.prime.PrimeActivity;
import com.zenroro.launcher.setting.fragment.CommonSecurityAndPrivacyPreferences;
import com.zenroro.launcher.setting.fragment.DrawerPreFragment;
import com.zenroro.launcher.setting.fragment.GesturePreFragment;
import com.zenroro.launcher.setting.fragment.ThemePreFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pl.droidsonroids.gif.i;
import standin.billing.PlayBillingStandIn;
import unnamed.PrefsHelper;

/** The settings pages that SettingsActivityTest does not open, each from the launcher's settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A new process: PrefsHelper's application and the cached default-launcher answer are forgotten. */
    @Before
    @After
    public void startAsANewProcess() throws Exception {
        java.lang.reflect.Field instance = PrefsHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        java.lang.reflect.Field checked = SettingsActivity.class.getDeclaredField("ISCHECK");
        checked.setAccessible(true);
        checked.set(null, -1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<SettingsActivity> openFromLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.onClickSettingsButton(new View(launcher));
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                started(launcher, SettingsActivity.class)).setup();
        idle();
        // the paywall that a first visit pushes is not what these tests look at
        while (shadowOf(settings.get()).getNextStartedActivity() != null) {
        }
        return settings;
    }

    private static Intent started(android.app.Activity from, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + screen.getName());
    }

    private static PreferenceFragment page(SettingsActivity settings) {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void click(SettingsActivity settings, String key) {
        ListView list = page(settings).getView().findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        ListAdapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            Object item = adapter.getItem(p);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(adapter.getView(p, null, list), p, adapter.getItemId(p));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    @Test
    public void theThemePageSavesTheAccentColourAndTellsTheScreens() {
        SettingsActivity settings = openFromLauncher().get();
        click(settings, "theme");
        ThemePreFragment theme = (ThemePreFragment) page(settings);
        assertEquals("Pink", theme.findPreference("pref_accent_color").getSummary().toString());
        click(settings, "pref_accent_color");
        Dialog dialog = ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> green = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(green, "Green", View.FIND_VIEWS_WITH_TEXT);
        green.get(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("green", i.getPrefAccentColor(context));
        assertEquals("Green", theme.findPreference("pref_accent_color").getSummary().toString());
        assertEquals("action_theme_color_change",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void theDrawerPageSavesTheFolderPreviewThatTheLauncherDraws() {
        SettingsActivity settings = openFromLauncher().get();
        click(settings, "drawer");
        assertTrue(page(settings) instanceof DrawerPreFragment);
        click(settings, "pref_folder_preview");
        ListView choices = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        idle();
        assertEquals("Square", i.getStringCustomDefault(context, "pref_folder_preview", "Circle"));
    }

    @Test
    public void theGesturePageShowsEachBindingAndOpensTheChooserOrThePaywall() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_gesture_swipe_down", "7")
                .putString("pref_gesture_swipe_down_string", "com.example.chat;com.example.chat.Main;Chat")
                .putString("pref_gesture_pinch_out", "7")
                .putString("pref_gesture_pinch_out_string", "com.example.mail;com.example.mail.Main;Mail")
                .putString("pref_hide_apps", "com.example.mail;")
                .commit();
        SettingsActivity settings = openFromLauncher().get();
        click(settings, "gesture");
        GesturePreFragment gestures = (GesturePreFragment) page(settings);
        assertEquals("App drawer", gestures.findPreference("pref_gesture_swipe_up").getSummary().toString());
        assertEquals("Chat", gestures.findPreference("pref_gesture_swipe_down").getSummary().toString());
        // an app bound to a gesture and hidden since shows as no action
        assertEquals("None", gestures.findPreference("pref_gesture_pinch_out").getSummary().toString());

        click(settings, "pref_gesture_swipe_up");
        assertEquals("pref_gesture_swipe_up",
                started(settings, AppChooserActivity.class).getStringExtra("preference_key"));
        click(settings, "pref_gesture_pinch_in");
        assertEquals(PrimeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void theSecurityPageSavesTheTwoFingerGestureAndKeepsTheLockForPrime() {
        SettingsActivity settings = openFromLauncher().get();
        click(settings, "pref_common_security_and_privacy");
        CommonSecurityAndPrivacyPreferences security = (CommonSecurityAndPrivacyPreferences) page(settings);
        assertEquals("Security and privacy", settings.getMToolbar().getTitle().toString());
        assertTrue(((android.preference.CheckBoxPreference) security.findPreference("pref_show_hide_apps_from_gesture")).isChecked());
        click(settings, "pref_show_hide_apps_from_gesture");
        assertEquals(0, i.getGestureTwoFingersUp(context));

        click(settings, "pref_common_lock_hidden_app");
        assertEquals(PrimeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((android.preference.CheckBoxPreference) security.findPreference("pref_common_lock_hidden_app")).isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_lock_hidden_app", false));
    }

    @Test
    public void badgesArePrimeOnlyAndTheGuideToNotificationAccessTurnsThemOn() {
        SettingsActivity settings = openFromLauncher().get();
        LauncherAppState.getInstance(context).getModel().mBgAllAppsList.data.add(
                new AppInfo(new ComponentName("com.whatsapp", "com.whatsapp.Main"), "WhatsApp"));
        click(settings, "counter");
        ActivityController<NotificationBadgeActivity> controller = Robolectric.buildActivity(
                NotificationBadgeActivity.class, started(settings, NotificationBadgeActivity.class)).setup();
        NotificationBadgeActivity badges = controller.get();
        RecyclerView rows = badges.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        Switch master = rows.getChildAt(0).findViewById(R.id.checkbox);
        assertFalse(master.isEnabled());

        // not prime: the master row and an app row open the paywall; a purchase there makes the user prime
        rows.getChildAt(0).performClick();
        PrimeActivity paywall = Robolectric.buildActivity(PrimeActivity.class,
                started(badges, PrimeActivity.class)).setup().get();
        idle();
        PlayBillingStandIn.ownForTest("love_prime_all");
        paywall.findViewById(R.id.buy_bt).performClick();
        idle();
        PlayBillingStandIn.resetForTest();

        rows.getChildAt(3).performClick();

        java.util.List<String> opened = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(badges).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        assertTrue(opened.contains(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        assertTrue(opened.contains(GuideEnableNotificationAccessActivity.class.getName()));
        // the user allows the launcher's listener there and comes back
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        rows.layout(0, 0, 1080, 1920);

        assertTrue(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_badge_switch_master_button_state", false));
        assertEquals("com.whatsapp;", i.getShowBadgeApps(context));
        master = rows.getChildAt(0).findViewById(R.id.checkbox);
        assertTrue(master.isEnabled());
        assertTrue(master.checked);
    }

    @Test
    public void withAPatternSetTheSecurityPageAndTheHiddenAppsOpenOnlyAfterTheUnlock() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_common_change_unlock_pattern", "0,1,2,5")
                .putBoolean("pref_common_lock_hidden_app", true).commit();
        SettingsActivity settings = openFromLauncher().get();
        click(settings, "pref_common_security_and_privacy");
        Intent unlock = shadowOf(settings).getNextStartedActivity();
        assertEquals(UnlockPatternActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals(1102, shadowOf(settings).getNextStartedActivityForResult().requestCode);
        assertFalse(page(settings) instanceof CommonSecurityAndPrivacyPreferences);
        shadowOf(settings).receiveResult(unlock, android.app.Activity.RESULT_OK, null);
        idle();
        CommonSecurityAndPrivacyPreferences security = (CommonSecurityAndPrivacyPreferences) page(settings);
        assertEquals("Change unlock pattern", security.findPreference("pref_common_change_unlock_pattern").getTitle().toString());
        assertTrue(security.findPreference("pref_common_unlock_by_fingerprint").isEnabled());

        settings.onBackPressed();
        idle();
        settings.findViewById(R.id.setting_header_pane_hideapp).performClick();
        unlock = shadowOf(settings).getNextStartedActivity();
        assertEquals(UnlockPatternActivity.class.getName(), unlock.getComponent().getClassName());
        shadowOf(settings).receiveResult(unlock, android.app.Activity.RESULT_OK, null);
        assertTrue(started(settings, HideAppsShowActivity.class).getBooleanExtra(HideAppsShowActivity.EXTRA_UNLOCKED, false));
    }

    @Test
    public void aUserWhoIsNotPrimeIsShownThePaywallAtMostOnceIn12Hours() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.onClickSettingsButton(new View(launcher));
        Intent entry = started(launcher, SettingsActivity.class);
        SettingsActivity first = Robolectric.buildActivity(SettingsActivity.class, entry).setup().get();
        started(first, PrimeActivity.class);
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, entry).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("pref_setting_show_prime_times", System.currentTimeMillis() - 1000L * 60 * 60 * 13).commit();
        SettingsActivity later = Robolectric.buildActivity(SettingsActivity.class, entry).setup().get();
        started(later, PrimeActivity.class);
    }

    @Test
    public void theMailRowOpensTheUnreadMailPageAndShowsWhatWasChosenThere() {
        SettingsActivity settings = openFromLauncher().get();
        LauncherAppState.getInstance(context).getModel().mBgAllAppsList.data.add(
                new AppInfo(new ComponentName("com.google.android.gm", "com.google.android.gm.Main"), "Gmail"));
        PrimeActivity paywall = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        idle();
        PlayBillingStandIn.ownForTest("love_prime_all");
        paywall.findViewById(R.id.buy_bt).performClick();
        idle();
        PlayBillingStandIn.resetForTest();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_badge_switch_master_button_state", true).commit();
        click(settings, "counter");
        ActivityController<NotificationBadgeActivity> controller = Robolectric.buildActivity(
                NotificationBadgeActivity.class, started(settings, NotificationBadgeActivity.class)).setup();
        NotificationBadgeActivity badges = controller.get();
        RecyclerView rows = badges.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        rows.getChildAt(3).performClick();
        Intent page = started(badges, SettingsActivity.class);
        assertEquals("unread_gmail", page.getStringExtra("fragment_title"));
        SettingsActivity mail = Robolectric.buildActivity(SettingsActivity.class, page).setup().get();
        idle();
        assertEquals("Unread mail count", mail.getMToolbar().getTitle().toString());
        click(mail, "pref_more_unread_gmail_count");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_unread_gmail_count", false));

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        rows.layout(0, 0, 1080, 1920);
        assertTrue(((Switch) rows.getChildAt(3).findViewById(R.id.checkbox)).checked);
    }
}
