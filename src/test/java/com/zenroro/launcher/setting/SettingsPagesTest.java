/*
 * Covers the remaining settings pages end to end. Each test opens SettingsActivity from a
 * Launcher, clicks through pages, dialogs and sub-screens, and checks the stored values through
 * SettingData or the default preferences. Many tests also check what the Launcher shows once
 * backHome brings it back. PrefsHelper's static instance and SettingsActivity's ISCHECK are
 * cleared around every test, and buyPrime resets billing as soon as it has bought. started and
 * unlock take intents off an activity's queues in order, so the order of taps and lookups matters.
 * Prime-only rows lead to PrimeActivity unless buyPrime ran first.
 */
package com.zenroro.launcher.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import com.zenroro.kidzone.KidZoneTest;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.badge.badgesetting.NotificationBadgeActivity;
import com.zenroro.launcher.guidepage.GuideEnableNotificationAccessActivity;
import com.zenroro.launcher.notification.NotificationListener;
import com.zenroro.launcher.gesture.AppChooserActivity;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.locker.ChooseLockPattern;
import com.zenroro.launcher.locker.UnlockPatternActivity;
import com.zenroro.launcher.prime.PrimeActivity;
import com.zenroro.launcher.setting.dock.DockBgSettingActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pl.droidsonroids.gif.SettingData;
import standin.billing.PlayBillingStandIn;
import unnamed.PrefsHelper;

/** The settings pages that SettingsActivityTest does not open, each from the launcher's settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /**
     * Every test reads and writes preferences through this application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A new process: PrefsHelper's application and the cached default-launcher answer are forgotten. */
    @Before
    @After
    public void startAsANewProcess() throws Exception {
        // Running as both @Before and @After leaves nothing from these tests behind for whichever
        // test runs next in the JVM.
        java.lang.reflect.Field instance = PrefsHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        java.lang.reflect.Field checked = SettingsActivity.class.getDeclaredField("ISCHECK");
        checked.setAccessible(true);
        // ISCHECK goes back to -1 so SettingsActivity does not reuse an answer from an earlier
        // test.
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
        // After idling, the empty loop below removes one started intent per evaluation of its
        // condition, until none is left.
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
        // Looks the page up by its container, so the result is whatever fragment is shown there
        // now, after any page change.
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void click(SettingsActivity settings, String key) {
        // Reads the page afresh on every call, so a click right after a page change finds the new
        // page's list.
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
        // Pink is the accent shown before anything is chosen.
        assertEquals("Pink", theme.findPreference("pref_accent_color").getSummary().toString());
        assertTrue(theme.findPreference("pref_accent_color") instanceof com.zenroro.launcher.setting.pref.AccentColorPreference);
        // Counting shown dialogs before and after proves the click opened exactly one new dialog,
        // which is then the latest.
        int shown = ShadowDialog.getShownDialogs().size();
        click(settings, "pref_accent_color");
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> green = new java.util.ArrayList<>();
        // findViewsWithText collects every view in the dialog whose text is "Green"; the first one
        // is tapped as the user's pick.
        dialog.getWindow().getDecorView().findViewsWithText(green, "Green", View.FIND_VIEWS_WITH_TEXT);
        green.get(0).performClick();
        idle();
        // The pick closes the dialog, stores the lowercase name, updates the row summary and sends
        // the colour-change broadcast, which must be the first broadcast the application has sent.
        assertFalse(dialog.isShowing());
        assertEquals("green", SettingData.getPrefAccentColor(context));
        assertEquals("Green", theme.findPreference("pref_accent_color").getSummary().toString());
        assertEquals("action_theme_color_change",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void theGesturePageShowsEachBindingAndOpensTheChooserOrThePaywall() {
        // Gesture bindings are stored in pairs: the action value "7" plus a "_string" entry of
        // package, class and label separated by ';'. pref_hide_apps lists hidden packages, each
        // ending in ';'. Here swipe down is bound to Chat, and pinch out to Mail, which is also
        // hidden.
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
        // Swipe up has no stored value, so it shows its default, the app drawer.
        assertEquals("App drawer", gestures.findPreference("pref_gesture_swipe_up").getSummary().toString());
        assertEquals("Chat", gestures.findPreference("pref_gesture_swipe_down").getSummary().toString());
        // an app bound to a gesture and hidden since shows as no action
        assertEquals("None", gestures.findPreference("pref_gesture_pinch_out").getSummary().toString());

        click(settings, "pref_gesture_swipe_up");
        // The chooser learns which preference it edits from the preference_key extra.
        assertEquals("pref_gesture_swipe_up",
                started(settings, AppChooserActivity.class).getStringExtra("preference_key"));
        // Pinch in is prime-only, so it starts the paywall, and nothing else is started after it.
        click(settings, "pref_gesture_pinch_in");
        assertEquals(PrimeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void theGestureChooserBindsAPickedAppThatAFlingOnTheHomeScreenStarts() {
        // installApp puts test.mail on the device; the swipe at the end expects its activity
        // test.mail.Main to start.
        com.zenroro.launcher.HomeScreenModelTest.installApp("test.mail", "Mail");
        ActivityController<SettingsActivity> controller = openFromLauncher();
        SettingsActivity settings = controller.get();
        click(settings, "gesture");
        click(settings, "pref_gesture_swipe_down");
        // This chooser is first run from create to destroy without any pick, which must leave the
        // swipe-down binding at 2, as checked below.
        Intent chooser = started(settings, AppChooserActivity.class);
        // left without a pick: the binding stays
        Robolectric.buildActivity(AppChooserActivity.class, chooser).setup().pause().stop().destroy();
        // A second chooser is built from the same intent; its app list is the first child of the
        // content view.
        ListView apps = (ListView) ((android.view.ViewGroup) Robolectric.buildActivity(AppChooserActivity.class, chooser)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, SettingData.getGestureSwipeDown(context));
        // Mail is expected as the adapter's last item; its position also serves as the id passed
        // with the click.
        int mail = apps.getAdapter().getCount() - 1;
        assertEquals("Mail", apps.getAdapter().getItem(mail).toString());
        // A null view is enough here, since the item click listener works from the position.
        apps.performItemClick(null, mail, mail);
        // Pausing and resuming the settings refreshes the row summaries to show the new binding.
        controller.pause().resume();
        assertEquals("Mail", page(settings).findPreference("pref_gesture_swipe_down").getSummary().toString());

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // A synthesized swipe on the workspace: DOWN at (160, 100), four MOVEs 60 px apart every
        // 10 ms, then UP at (160, 400) at t + 50 ms. That is 300 px downward in 50 ms, which the
        // home screen takes as a swipe down.
        long t = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 5; step++) {
            launcher.getWorkspace().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 10, step == 0
                    ? android.view.MotionEvent.ACTION_DOWN : step == 5 ? android.view.MotionEvent.ACTION_UP
                    : android.view.MotionEvent.ACTION_MOVE, 160, 100 + step * 60, 0));
        }
        // The swipe starts the app now bound to it, not the one bound before.
        assertEquals("test.mail.Main", shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSecurityPageSavesTheTwoFingerGestureAndKeepsTheLockForPrime() {
        SettingsActivity settings = openFromLauncher().get();
        click(settings, "pref_common_security_and_privacy");
        CommonSecurityAndPrivacyPreferences security = (CommonSecurityAndPrivacyPreferences) page(settings);
        assertEquals("Security and privacy", settings.getMToolbar().getTitle().toString());
        // The two-finger gesture for hidden apps starts checked; one click unchecks it, and the
        // bound gesture is stored as 0.
        assertTrue(((android.preference.CheckBoxPreference) security.findPreference("pref_show_hide_apps_from_gesture")).isChecked());
        click(settings, "pref_show_hide_apps_from_gesture");
        assertEquals(0, SettingData.getGestureTwoFingersUp(context));

        // Locking hidden apps is prime-only: the click opens the paywall, and neither the checkbox
        // nor the stored preference turns on.
        click(settings, "pref_common_lock_hidden_app");
        assertEquals(PrimeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((android.preference.CheckBoxPreference) security.findPreference("pref_common_lock_hidden_app")).isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_lock_hidden_app", false));
    }

    @Test
    public void badgesArePrimeOnlyAndTheGuideToNotificationAccessTurnsThemOn() {
        SettingsActivity settings = openFromLauncher().get();
        // Adds an app to the model after the settings screen opened but before the badge page,
        // which builds its rows from this list.
        LauncherAppState.getInstance(context).getModel().mBgAllAppsList.data.add(
                new AppInfo(new ComponentName("com.whatsapp", "com.whatsapp.Main"), "WhatsApp"));
        click(settings, "counter");
        ActivityController<NotificationBadgeActivity> controller = Robolectric.buildActivity(
                NotificationBadgeActivity.class, started(settings, NotificationBadgeActivity.class)).setup();
        NotificationBadgeActivity badges = controller.get();
        RecyclerView rows = badges.findViewById(R.id.recycler_view);
        // An explicit measure and layout make the RecyclerView create its rows, so getChildAt
        // works.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        Switch master = rows.getChildAt(0).findViewById(R.id.checkbox);
        // The master switch is disabled while the user is not prime.
        assertFalse(master.isEnabled());

        // not prime: the master row and an app row open the paywall; a purchase there makes the user prime
        rows.getChildAt(0).performClick();
        PrimeActivity paywall = Robolectric.buildActivity(PrimeActivity.class,
                started(badges, PrimeActivity.class)).setup().get();
        idle();
        // Owning the product makes this buy tap succeed. Resetting right after keeps any later
        // purchase attempt from succeeding, while the purchase already recorded stays.
        PlayBillingStandIn.ownForTest("love_prime_all");
        paywall.findViewById(R.id.buy_bt).performClick();
        idle();
        PlayBillingStandIn.resetForTest();

        // Now that the user is prime, a tap on the row at position 3 asks for notification access
        // instead of opening the paywall.
        rows.getChildAt(3).performClick();

        java.util.List<String> opened = new java.util.ArrayList<>();
        // Collects every intent the badge page started: the class name for explicit intents, and
        // the action for implicit ones such as the system's notification access screen.
        for (Intent next; (next = shadowOf(badges).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        assertTrue(opened.contains(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        assertTrue(opened.contains(GuideEnableNotificationAccessActivity.class.getName()));
        // the user allows the launcher's listener there and comes back
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        // Resuming after access is granted lets the page check access again. idleFor runs work it
        // posted with up to a second's delay, and the second layout rebinds the rows.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        rows.layout(0, 0, 1080, 1920);

        // Granting access switched badges on. The master state is stored, the package added above
        // is the only app shown with badges (stored with a trailing ';'), and the master switch is
        // now enabled and on.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_badge_switch_master_button_state", false));
        assertEquals("com.whatsapp;", SettingData.getShowBadgeApps(context));
        master = rows.getChildAt(0).findViewById(R.id.checkbox);
        assertTrue(master.isEnabled());
        assertTrue(master.checked);
    }


    /** The unlock screen that the screen started last, for the request code. */
    private static UnlockPatternActivity unlock(android.app.Activity from, int requestCode) {
        // Takes the next intent started for a result. Its request code tells which guarded screen
        // asked: 1102 for the security page and 1101 for the hidden apps in these tests.
        ShadowActivity.IntentForResult unlock = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, unlock.requestCode);
        return Robolectric.buildActivity(UnlockPatternActivity.class, unlock.intent).setup().get();
    }

    /** The pattern drawn on the unlock screen (the bottom row); its answer goes back to the screen that asked. */
    private static void drawBottomRow(UnlockPatternActivity unlock, android.app.Activity from) {
        // Robolectric does not route results by itself, so receiveResult hands the unlock screen's
        // result code back to the asking activity, matched by the request intent.
        KidZoneTest.drawRow(unlock.getWindow().getDecorView(), 2);
        shadowOf(from).receiveResult(unlock.getIntent(), shadowOf(unlock).getResultCode(), null);
        idle();
    }

    @Test
    public void aPatternDrawnTwiceThenGuardsTheSecurityPageAndTheHiddenApps() {
        // The pattern lock is prime-only, so the user buys first.
        buyPrime();
        SettingsActivity settings = openFromLauncher().get();
        click(settings, "pref_common_security_and_privacy");
        click(settings, "pref_common_change_unlock_pattern");
        ChooseLockPattern choose = Robolectric.buildActivity(ChooseLockPattern.class,
                started(settings, ChooseLockPattern.class)).setup().get();
        View screen = choose.getWindow().getDecorView();
        // a second drawing that differs is refused, and the drawing starts over
        KidZoneTest.drawRow(screen, 0);
        // Row 0 followed by a different row 1 does not match, so no pattern is saved and the
        // drawing starts over.
        KidZoneTest.drawRow(screen, 1);
        assertEquals("", SettingData.getCommonChangeUnlockPattern(context));
        // Drawing the bottom row twice saves it as "789" and closes the chooser.
        KidZoneTest.drawRow(screen, 2);
        KidZoneTest.drawRow(screen, 2);
        assertTrue(choose.isFinishing());
        assertEquals("789", SettingData.getCommonChangeUnlockPattern(context));
        // Turns the lock for hidden apps on, now that a pattern exists.
        click(settings, "pref_common_lock_hidden_app");
        settings.onBackPressed();
        idle();

        // the security page: a wrong pattern is refused, the saved one opens it
        click(settings, "pref_common_security_and_privacy");
        // Opening the security page now asks for the pattern first, with request code 1102.
        UnlockPatternActivity unlock = unlock(settings, 1102);
        // A wrong row leaves the unlock screen open.
        KidZoneTest.drawRow(unlock.getWindow().getDecorView(), 0);
        assertFalse(unlock.isFinishing());
        drawBottomRow(unlock, settings);
        assertTrue(unlock.isFinishing());
        CommonSecurityAndPrivacyPreferences security = (CommonSecurityAndPrivacyPreferences) page(settings);
        // With a pattern saved, the row reads "Change unlock pattern".
        assertEquals("Change unlock pattern", security.findPreference("pref_common_change_unlock_pattern").getTitle().toString());

        // the hidden apps, locked, open once the pattern is drawn: from the settings' header and
        // from the home screen's hidden-apps gesture (two fingers up)
        settings.onBackPressed();
        idle();
        settings.findViewById(R.id.setting_header_pane_hideapp).performClick();
        drawBottomRow(unlock(settings, 1101), settings);
        // The hidden apps screen gets EXTRA_UNLOCKED set, telling it the pattern was already
        // drawn.
        assertTrue(started(settings, HideAppsShowActivity.class).getBooleanExtra(HideAppsShowActivity.EXTRA_UNLOCKED, false));
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Runs the same gesture action through SettingData that the home screen runs, and expects
        // the same unlock step.
        SettingData.startGestureAction(10, launcher);
        drawBottomRow(unlock(launcher, 1101), launcher);
        assertTrue(started(launcher, HideAppsShowActivity.class).getBooleanExtra(HideAppsShowActivity.EXTRA_UNLOCKED, false));
    }

    @Test
    public void theHiddenAppsOpenWhenTheLockIsOnButNoPatternIsSet() {
        buyPrime();
        SettingsActivity settings = openFromLauncher().get();
        click(settings, "pref_common_security_and_privacy");
        click(settings, "pref_common_lock_hidden_app");
        // With no pattern saved, turning the lock on still works and is stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_lock_hidden_app", false));
        click(settings, "pref_hide_app");
        // The hidden apps open at once, without an unlock screen. The default of true means the
        // extra must be present and false for this to pass.
        assertFalse(started(settings, HideAppsShowActivity.class).getBooleanExtra(HideAppsShowActivity.EXTRA_UNLOCKED, true));
        settings.onBackPressed();
        idle();
        settings.findViewById(R.id.setting_header_pane_hideapp).performClick();
        // The header pane also opens them directly; started fails if the hidden apps screen was
        // not started.
        started(settings, HideAppsShowActivity.class);
    }

    @Test
    public void aUserWhoIsNotPrimeIsShownThePaywallAtMostOnceIn12Hours() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.onClickSettingsButton(new View(launcher));
        // The same entry intent is reused for all three settings screens, standing for repeated
        // visits.
        Intent entry = started(launcher, SettingsActivity.class);
        SettingsActivity first = Robolectric.buildActivity(SettingsActivity.class, entry).setup().get();
        // The first visit of a user who is not prime starts the paywall.
        started(first, PrimeActivity.class);
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, entry).setup().get();
        // A second visit right after starts nothing.
        assertNull(shadowOf(again).getNextStartedActivity());
        // Moving the last shown time back 13 hours (1000 * 60 * 60 * 13 = 46,800,000 ms) puts it
        // past the 12-hour window, so the next visit shows the paywall again.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("pref_setting_show_prime_times", System.currentTimeMillis() - 1000L * 60 * 60 * 13).commit();
        SettingsActivity later = Robolectric.buildActivity(SettingsActivity.class, entry).setup().get();
        started(later, PrimeActivity.class);
    }

    /** The user buys prime on the paywall (the billing stand-in's test-only call). */
    private static void buyPrime() {
        // Builds the paywall directly, owns the lifetime product only for this buy tap, and resets
        // billing at once; the recorded prime state persists for the rest of the test.
        PrimeActivity paywall = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        idle();
        PlayBillingStandIn.ownForTest("love_prime_all");
        paywall.findViewById(R.id.buy_bt).performClick();
        idle();
        PlayBillingStandIn.resetForTest();
    }

    @Test
    public void theMailRowOpensTheUnreadMailPageAndShowsWhatWasChosenThere() {
        SettingsActivity settings = openFromLauncher().get();
        // The mail app is added to the model, the user is made prime, notification access is
        // granted and the master switch is stored as on, so the badge page opens fully enabled.
        LauncherAppState.getInstance(context).getModel().mBgAllAppsList.data.add(
                new AppInfo(new ComponentName("com.google.android.gm", "com.google.android.gm.Main"), "Gmail"));
        buyPrime();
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

        // With everything enabled, the row at position 3 opens another SettingsActivity on the
        // unread-mail page instead of asking for access.
        rows.getChildAt(3).performClick();
        Intent page = started(badges, SettingsActivity.class);
        assertEquals("unread_gmail", page.getStringExtra("fragment_title"));
        SettingsActivity mail = Robolectric.buildActivity(SettingsActivity.class, page).setup().get();
        idle();
        assertEquals("Unread mail count", mail.getMToolbar().getTitle().toString());
        // Clicking that page's only row stores its preference as true.
        click(mail, "pref_more_unread_gmail_count");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_unread_gmail_count", false));

        // Once the badge page resumes, the same row's switch shows that choice.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        rows.layout(0, 0, 1080, 1920);
        assertTrue(((Switch) rows.getChildAt(3).findViewById(R.id.checkbox)).checked);
    }

    /** The home screen with the apps on it, as a later start shows it. */
    private static ActivityController<Launcher> home(String... labels) {
        // Each label n gets the package "test.app" + n, so the first label is test.app0.
        for (int n = 0; n < labels.length; n++) {
            com.zenroro.launcher.HomeScreenModelTest.installApp("test.app" + n, labels[n]);
        }
        Context app = RuntimeEnvironment.getApplication();
        // Marking the first-run welcome as done makes the launcher open straight on the home
        // screen.
        PrefsHelper.getInstance(app).putBoolean(PrefsHelper.getPrefsName(app), "pref_first_run_welcome", false);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        // Waits for the home screen's loader, so icons are on the workspace before the test looks
        // for them.
        com.zenroro.launcher.HomeScreenModelTest.waitForLoader();
        return home;
    }

    /** The settings opened from the home screen's settings entry, the home screen left meanwhile. */
    private static SettingsActivity settingsOf(ActivityController<Launcher> home) {
        home.get().onClickSettingsButton(new View(home.get()));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                started(home.get(), SettingsActivity.class)).setup().get();
        idle();
        // Drops any intents the settings screen started on its own, such as the paywall.
        while (shadowOf(settings).getNextStartedActivity() != null) {
        }
        // Pausing and stopping home stands for the user having left it; backHome restarts it from
        // this state.
        home.pause().stop();
        return settings;
    }

    /** The user goes back to the home screen (made anew, as its posted recreate runs, when a setting asks). */
    private static Launcher backHome(ActivityController<Launcher> home) {
        // restart then resume is the way back from stopped. The loader is awaited again, since a
        // recreated home screen loads anew.
        home.restart().resume();
        idle();
        com.zenroro.launcher.HomeScreenModelTest.waitForLoader();
        // Returns the controller's current instance, which differs from the old one when home was
        // recreated.
        return home.get();
    }

    private static com.zenroro.launcher.BubbleTextView iconOf(Launcher launcher, String label) {
        // Finds the first BubbleTextView on the workspace whose item title matches the label;
        // contentEquals is used because the title is a CharSequence.
        return (com.zenroro.launcher.BubbleTextView) launcher.getWorkspace().getFirstMatch((info, view) ->
                view instanceof com.zenroro.launcher.BubbleTextView && info != null && label.contentEquals(info.title));
    }

    @Test
    public void theDockBackgroundChosenInTheThemeSettingsShowsOnTheHomeScreensDock() {
        ActivityController<Launcher> home = home();
        SettingsActivity settings = settingsOf(home);
        click(settings, "theme");
        click(settings, "pref_dock_bg");
        DockBgSettingActivity dock = Robolectric.buildActivity(DockBgSettingActivity.class,
                started(settings, DockBgSettingActivity.class)).setup().get();
        // The custom button opens a colour picker; its hex field is found by the default text
        // "#33000000" it shows.
        dock.findViewById(R.id.dock_bg_custom).performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> hex = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(hex, "#33000000", View.FIND_VIEWS_WITH_TEXT);
        ((android.widget.EditText) hex.get(0)).setText("#80FF0000");
        // OK applies "#80FF0000", red with alpha 0x80, to the dock preview at once.
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0x80FF0000, ((android.graphics.drawable.ColorDrawable) dock.findViewById(R.id.dock).getBackground()).getColor());
        // a mistyped colour is no colour: the picker keeps the one before
        dock.findViewById(R.id.dock_bg_custom).performClick();
        picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        hex.clear();
        // The field now shows the previous colour. Text that is not valid hex is entered and OK
        // pressed, which must change nothing.
        picker.getWindow().getDecorView().findViewsWithText(hex, "#80FF0000", View.FIND_VIEWS_WITH_TEXT);
        ((android.widget.EditText) hex.get(0)).setText("#80GG0000");
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        Launcher launcher = backHome(home);
        // Back home, the dock shows the colour kept from the first pick.
        assertEquals(0x80FF0000, ((android.graphics.drawable.ColorDrawable) launcher.findViewById(R.id.dock).getBackground()).getColor());
        dock.findViewById(R.id.dock_bg_default).performClick();
        // Switching back to the default takes effect on a plain pause and resume of the existing
        // home screen, restoring 0x33000000.
        home.pause().resume();
        assertEquals(0x33000000, ((android.graphics.drawable.ColorDrawable) launcher.findViewById(R.id.dock).getBackground()).getColor());
    }

    @Test
    public void theSearchBarStyleChosenInTheDesktopSettingsShowsOnTheHomeScreen() {
        ActivityController<Launcher> home = home();
        View bar = home.get().findViewById(R.id.search_bar);
        // The search bar starts with rounded corners.
        assertTrue(((android.graphics.drawable.GradientDrawable) bar.getBackground()).getCornerRadius() > 0);
        SettingsActivity settings = settingsOf(home);
        click(settings, "desktop");
        click(settings, "pref_search_bar_style");
        SearchStyleActivity styles = Robolectric.buildActivity(SearchStyleActivity.class,
                started(settings, SearchStyleActivity.class)).setup().get();
        ListView list = styles.findViewById(R.id.search_styles);
        // Style 1 keeps the bar visible with square corners once home is back; style 2 hides it,
        // which shows after only a pause and resume.
        shadowOf(list).performItemClick(1);
        backHome(home);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(0f, ((android.graphics.drawable.GradientDrawable) bar.getBackground()).getCornerRadius(), 0f);
        shadowOf(list).performItemClick(2);
        home.pause().resume();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void theDesktopGridChosenInTheSettingsIsTheHomeScreensGridWhenTheUserComesBack() {
        ActivityController<Launcher> home = home("Mail");
        SettingsActivity settings = settingsOf(home);
        click(settings, "desktop");
        click(settings, "ui_desktop_grid_layout");
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Entry 3 is stored as "6x4" and read back as 6 rows by 4 columns on the workspace page at
        // index 1, where the Mail icon is expected to sit.
        choices.performItemClick(choices.getAdapter().getView(3, null, choices), 3, 3);
        idle();
        assertEquals("6x4", SettingData.getStringCustomDefault(context, "ui_desktop_grid_layout", null));
        com.zenroro.launcher.CellLayout page = (com.zenroro.launcher.CellLayout) backHome(home).getWorkspace().getChildAt(1);
        assertEquals(6, page.getCountY());
        assertEquals(4, page.getCountX());
        assertTrue(iconOf(home.get(), "Mail").getParent() == page);
    }

    @Test
    public void theIconLookChosenInTheSettingsShowsWhenTheUserComesBackHome() {
        ActivityController<Launcher> home = home("Mail");
        // The icon size before any change. With the seek bar at 30, the icon becomes this size
        // times 1.1, truncated; for example, 100 becomes 110.
        int iconSize = iconOf(home.get(), "Mail").getIconSize();
        SettingsActivity settings = settingsOf(home);
        settings.findViewById(R.id.setting_header_pane_icon_size).performClick();
        IconLayoutActivity layout = Robolectric.buildActivity(IconLayoutActivity.class,
                started(settings, IconLayoutActivity.class)).setup().get();
        layout.findViewById(R.id.label_shadow).performClick();
        ((android.widget.SeekBar) layout.findViewById(R.id.scale_seekbar)).setProgress(30);
        idle();
        com.zenroro.launcher.BubbleTextView mail = iconOf(backHome(home), "Mail");
        // The shadow tap brings the label's shadow radius to 0.
        assertEquals(0f, mail.getShadowRadius(), 0f);
        assertEquals((int) (iconSize * 1.1f), mail.getIconSize());
    }

    /** The list row's choice at the index on the open page; -1 leaves the list with Cancel. */
    private static void choose(SettingsActivity settings, String key, int index) {
        click(settings, key);
        // The cast is to the framework AlertDialog, which these list rows open.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        if (index < 0) {
            // An index of -1 presses Cancel instead of choosing, so nothing is picked.
            dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        } else {
            choices.performItemClick(choices.getAdapter().getView(index, null, choices), index, index);
        }
        idle();
    }

    /** Back home, the drawer opened: its background, its first app's label colour and its page indicator's colour. */
    private static int[] drawerOf(ActivityController<Launcher> home) {
        Launcher launcher = backHome(home);
        // Opens the app drawer, then measures the content to exactly 480x800 and lays it out, so
        // the drawer's first page has its cells.
        launcher.showAppsView(true);
        View content = launcher.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        com.zenroro.launcher.CellLayout page = (com.zenroro.launcher.CellLayout) launcher.getAppsView().mAppsCustomizePagedView.getPageAt(0);
        // The three colours, in order: the drawer pane's background, the label colour of the app
        // in cell (0, 0), and the page indicator's active dot colour.
        int[] shown = {((android.graphics.drawable.ColorDrawable) launcher.findViewById(R.id.apps_customize_pane).getBackground()).getColor(),
                ((android.widget.TextView) page.getChildAt(0, 0)).getCurrentTextColor(),
                ((com.zenroro.launcher.pageindicators.PageIndicatorDots) launcher.findViewById(R.id.apps_customize_page_indicator)).getActiveColor()};
        // Leaves home stopped again, so the next choose and drawerOf start from the settings
        // screen.
        home.pause().stop();
        return shown;
    }

    @Test
    public void theDrawerBackgroundChosenOnTheDrawerPageShowsInTheDrawerWhenTheUserComesBackHome() {
        ActivityController<Launcher> home = home("Mail");
        SettingsActivity settings = settingsOf(home);
        click(settings, "drawer");
        choose(settings, "pref_drawer_bg_color_style", 0);
        // Entry 0 gives a 0xFFF2F2F2 background, 0xDF000000 labels and 0xFF212121 dots. Entry 1
        // gives 0x60000000, 0xDFFFFFFF and -1, which is 0xFFFFFFFF.
        assertArrayEquals(new int[]{0xFFF2F2F2, 0xDF000000, 0xFF212121}, drawerOf(home));
        choose(settings, "pref_drawer_bg_color_style", 1);
        assertArrayEquals(new int[]{0x60000000, 0xDFFFFFFF, -1}, drawerOf(home));
        // Kept to show that Cancel does not recreate the home screen.
        Launcher dark = home.get();
        // left with Cancel: the same home screen and drawer
        choose(settings, "pref_drawer_bg_color_style", -1);
        assertArrayEquals(new int[]{0x60000000, 0xDFFFFFFF, -1}, drawerOf(home));
        assertTrue(dark == home.get());
    }

    @Test
    public void theFolderPreviewChosenOnTheDrawerPageShowsOnTheFolderOnTheHomeScreenWhenTheUserComesBack() {
        ActivityController<Launcher> home = home("Chess", "Go");
        // makeFolder joins the Go and Chess icons into one folder on workspace page 1.
        home.get().getWorkspace().setCurrentPage(1);
        com.zenroro.launcher.folder.FolderTest.makeFolder(home.get(), "Go", "Chess");
        SettingsActivity settings = settingsOf(home);
        click(settings, "drawer");
        assertTrue(page(settings) instanceof DrawerPreFragment);
        // Entry 1 turns the folder's round background off and entry 0 turns it back on; each is
        // seen after coming home.
        choose(settings, "pref_folder_preview", 1);
        assertFalse(folderOf(backHome(home)).getFolderBackground().mRound);
        // Home is stopped again so the second choice is made while it is away.
        home.pause().stop();
        choose(settings, "pref_folder_preview", 0);
        assertTrue(folderOf(backHome(home)).getFolderBackground().mRound);
    }

    private static com.zenroro.launcher.folder.FolderIcon folderOf(Launcher launcher) {
        return (com.zenroro.launcher.folder.FolderIcon) launcher.getWorkspace().getFirstMatch(
                (info, view) -> view instanceof com.zenroro.launcher.folder.FolderIcon);
    }

    @Test
    public void aSmallerGridKeepsEveryItemOnTheHomeScreenHoweverOftenThePageWasOpened() {
        String[] labels = new String[20];
        for (int n = 0; n < labels.length; n++) {
            // Twenty labels, A00 to A19, from the two-digit format.
            labels[n] = String.format("A%02d", n);
        }
        ActivityController<Launcher> home = home(labels);
        SettingsActivity settings = settingsOf(home);
        // Round 0 picks entry 0, expected as 4 rows; round 1 picks entry 2, expected as 5 rows.
        int[] rows = {4, 5};
        int[] choice = {0, 2};
        for (int round = 0; round < 2; round++) {
            click(settings, "desktop");
            click(settings, "ui_desktop_grid_layout");
            ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            choices.performItemClick(choices.getAdapter().getView(choice[round], null, choices), choice[round], choice[round]);
            idle();
            // the page opened again, then home
            settings.onBackPressed();
            // Opening the desktop page again and leaving it without a change must not move or drop
            // anything.
            click(settings, "desktop");
            settings.onBackPressed();
            Launcher launcher = backHome(home);
            assertEquals(rows[round], ((com.zenroro.launcher.CellLayout) launcher.getWorkspace().getChildAt(0)).getCountY());
            // Every icon still sits in a CellLayout, so none was lost in the change.
            for (String label : labels) {
                assertTrue(iconOf(launcher, label).getParent() instanceof com.zenroro.launcher.CellLayout);
            }
            // Every stored item's row is below 4. It fits the 4-row grid and stays there after the
            // switch to 5 rows.
            for (com.zenroro.launcher.ItemInfo item : com.zenroro.launcher.LauncherProvider.get(context).loadItems()) {
                assertTrue(item.cellY < 4);
            }
            home.pause().stop();
        }
        // the grid's list left with Cancel: the home screen stays as it is
        View icon = iconOf(home.get(), "A00");
        click(settings, "desktop");
        click(settings, "ui_desktop_grid_layout");
        // Cancelling the grid list must leave home as it was: the same icon view, not a rebuilt
        // one.
        ShadowDialog.getLatestDialog().cancel();
        assertSame(icon, iconOf(backHome(home), "A00"));
    }

    @Test
    public void theFontChosenOnTheThemePageShowsOnTheLabelsWhenTheUserComesBackHome() throws Exception {
        // An empty file named Hand.ttf in the launcher_love folder of external storage is what the
        // font scan finds.
        java.io.File fonts = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "launcher_love");
        fonts.mkdirs();
        new java.io.File(fonts, "Hand.ttf").createNewFile();
        ActivityController<Launcher> home = home("Mail");
        SettingsActivity settings = settingsOf(home);
        click(settings, "theme");
        click(settings, "pref_theme_scan_font");
        // the scan runs on its own thread; its dialog closes once it has stored the fonts
        while (ShadowDialog.getLatestDialog().isShowing()) {
            // There is no timeout: the loop keeps idling until the scan's dialog is dismissed.
            Thread.sleep(10);
            idle();
        }
        String[] shown = {"Hand.ttf", "sans-serif"};
        // Choice 1 comes first, then choice 0. shown[1 - choice] maps choice 1 to "Hand.ttf" and
        // choice 0 to "sans-serif", checked through Robolectric's typeface shadow on the Mail
        // label.
        for (int choice = 1; choice >= 0; choice--) {
            click(settings, "pref_theme_select_font");
            ListView choices = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            choices.performItemClick(choices.getAdapter().getView(choice, null, choices), choice, choice);
            idle();
            assertEquals(shown[1 - choice],
                    shadowOf(iconOf(backHome(home), "Mail").getTypeface()).getFontDescription().getFamilyName());
            home.pause().stop();
        }
        // the list left with back: the labels stay as they are
        View mail = iconOf(home.get(), "Mail");
        click(settings, "pref_theme_select_font");
        // Cancelling the font list leaves the same label view in place.
        ShadowDialog.getLatestDialog().cancel();
        assertSame(mail, iconOf(backHome(home), "Mail"));
    }

    @Test
    public void desktopLabelsTurnedOffAreHiddenOnTheHomePagesAndShowWhenTurnedOn() {
        ActivityController<Launcher> home = home("Mail");
        SettingsActivity settings = settingsOf(home);
        settings.findViewById(R.id.setting_header_pane_icon_size).performClick();
        ActivityController<IconLayoutActivity> layout = Robolectric.buildActivity(IconLayoutActivity.class,
                started(settings, IconLayoutActivity.class)).setup();
        // Each tap on label_visible flips the labels: the first hides them (alpha 0), the second
        // shows them again (alpha 255).
        for (int alpha : new int[]{0, 255}) {
            layout.get().findViewById(R.id.label_visible).performClick();
            assertEquals(alpha, android.graphics.Color.alpha(iconOf(backHome(home), "Mail").getCurrentTextColor()));
            home.pause().stop();
        }
        // the screen left with back, nothing changed: the home screen stays as it is
        View mail = iconOf(home.get(), "Mail");
        // Back with no change and the layout screen destroyed: home must not be rebuilt.
        layout.get().onBackPressed();
        layout.pause().stop().destroy();
        assertSame(mail, iconOf(backHome(home), "Mail"));
    }

    @Test
    public void aNotificationOfAnAppChosenOnTheBadgePagePutsItsBadgeOnItsIconUntilItGoes() {
        ActivityController<Launcher> home = home("Chat", "Mail");
        SettingsActivity settings = settingsOf(home);
        ActivityController<NotificationBadgeActivity> controller = badgePageWithAccess(settings);
        RecyclerView rows = controller.get().findViewById(R.id.recycler_view);
        // Position 4 is expected to be Chat's row; tapping it stores Chat's package, test.app0, as
        // the only badge app.
        View chatRow = rows.getChildAt(4);
        assertEquals("Chat", ((android.widget.TextView) chatRow.findViewById(R.id.tv_app)).getText().toString());
        chatRow.performClick();
        assertEquals("test.app0;", SettingData.getShowBadgeApps(context));

        Launcher launcher = backHome(home);
        // The listener service is created and connected by hand; two notifications are then
        // posted, one from Chat and one from Mail.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        android.service.notification.StatusBarNotification chat = post(listener, "test.app0", 1);
        post(listener, "test.app1", 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Only the chosen app gets a badge: Chat at full scale 1, Mail at 0.
        assertEquals(1f, com.zenroro.launcher.BubbleTextView.getBadgeScale(iconOf(launcher, "Chat")), 0f);
        assertEquals(0f, com.zenroro.launcher.BubbleTextView.getBadgeScale(iconOf(launcher, "Mail")), 0f);
        // cancelNotification removes the notification from the active list, and
        // onNotificationRemoved is the callback the system would send; after that the badge is
        // gone.
        listener.cancelNotification(chat.getKey());
        listener.onNotificationRemoved(chat);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0f, com.zenroro.launcher.BubbleTextView.getBadgeScale(iconOf(launcher, "Chat")), 0f);
    }

    @Test
    public void theLastAppTurnedOffOnTheBadgePageShowsOffWhenThePageOpensAgain() {
        ActivityController<Launcher> home = home("Chat", "Mail");
        SettingsActivity settings = settingsOf(home);
        ActivityController<NotificationBadgeActivity> controller = badgePageWithAccess(settings);
        RecyclerView rows = controller.get().findViewById(R.id.recycler_view);
        // Chat on, then off again
        rows.getChildAt(4).performClick();
        // Two taps turn Chat on and then off again, leaving no app chosen.
        rows.getChildAt(4).performClick();
        controller.pause().stop().destroy();

        click(settings, "counter");
        RecyclerView again = Robolectric.buildActivity(NotificationBadgeActivity.class,
                started(settings, NotificationBadgeActivity.class)).setup().get().findViewById(R.id.recycler_view);
        again.measure(0, 0);
        again.layout(0, 0, 1080, 1920);
        View chatRow = again.getChildAt(4);
        assertEquals("Chat", ((android.widget.TextView) chatRow.findViewById(R.id.tv_app)).getText().toString());
        // The reopened page shows Chat's switch off, not the earlier on state.
        assertFalse(((Switch) chatRow.findViewById(R.id.checkbox)).checked);
    }

    /**
     * Opens the badge page as a prime user; the first tap on an app asks for notification access,
     * which the user allows.
     */
    private ActivityController<NotificationBadgeActivity> badgePageWithAccess(SettingsActivity settings) {
        // Buys prime first, since the badge page is prime-only.
        buyPrime();
        click(settings, "counter");
        ActivityController<NotificationBadgeActivity> controller = Robolectric.buildActivity(
                NotificationBadgeActivity.class, started(settings, NotificationBadgeActivity.class)).setup();
        RecyclerView rows = controller.get().findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // the first tap on an app asks for notification access; the user allows it and comes back
        rows.getChildAt(4).performClick();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Laid out again so the rows show the state after access was granted.
        rows.layout(0, 0, 1080, 1920);
        return controller;
    }

    private android.service.notification.StatusBarNotification post(NotificationListener listener, String pkg, int id) {
        android.service.notification.StatusBarNotification sbn = new android.service.notification.StatusBarNotification(
                pkg, pkg, id, null, 0, 0, 0, new android.app.Notification(), android.os.Process.myUserHandle(), 0);
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        return sbn;
    }

    @Test
    public void theBadgePageLeadsToTheMoreAppsPageAndShowsTheAppsChosenThere() {
        SettingsActivity settings = openFromLauncher().get();
        LauncherAppState.getInstance(context).getModel().mBgAllAppsList.data.add(
                new AppInfo(new ComponentName("com.example.chat", "com.example.chat.Main"), "Chat"));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_badge_switch_master_button_state", true).commit();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        click(settings, "counter");
        ActivityController<NotificationBadgeActivity> controller = Robolectric.buildActivity(
                NotificationBadgeActivity.class, started(settings, NotificationBadgeActivity.class)).setup();
        NotificationBadgeActivity badges = controller.get();
        // Opens the more-apps screen from the badge page's menu.
        shadowOf(badges).clickMenuItem(R.id.badge_more_apps);
        com.zenroro.launcher.badge.badgesetting.SetMoreAppsShowBadgeActivity more = Robolectric.buildActivity(
                com.zenroro.launcher.badge.badgesetting.SetMoreAppsShowBadgeActivity.class,
                started(badges, com.zenroro.launcher.badge.badgesetting.SetMoreAppsShowBadgeActivity.class)).setup().get();
        RecyclerView apps = more.findViewById(R.id.more_badge_apps_list);
        apps.measure(0, 0);
        apps.layout(0, 0, 1080, 1920);
        // Taps the first app in the list, expected to be Chat.
        apps.getChildAt(0).performClick();

        // After coming back, the badge page lists Chat at position 4 with its switch on.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView rows = badges.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View chatRow = rows.getChildAt(4);
        assertEquals("Chat", ((android.widget.TextView) chatRow.findViewById(R.id.tv_app)).getText().toString());
        assertTrue(((Switch) chatRow.findViewById(R.id.checkbox)).checked);
    }
}
