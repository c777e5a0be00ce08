/*
 * Drives SettingsActivity under Robolectric the way a user does: opening it from the launcher's
 * settings button or by intent, clicking rows of the current PreferenceFragment through its list,
 * and answering the dialogs those rows open. Stored results are then read through SettingData or
 * the default shared preferences. row and click scan the list adapter for the Preference with a
 * given key. started drains the activity's started-intent queue until it reaches the wanted
 * screen, so each call consumes what it looked at. Prime-only choices are checked to lead to
 * PrimeActivity instead of saving.
 */
package com.zenroro.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.badge.badgesetting.NotificationBadgeActivity;
import com.zenroro.launcher.badge.badgesetting.SetMoreAppsShowBadgeActivity;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.fragment.DesktopPreFragment;
import com.zenroro.launcher.setting.fragment.LauncherSettingFragment;
import com.zenroro.launcher.setting.pref.IconListPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import pl.droidsonroids.gif.SettingData;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** PrefsHelper keeps the first application it saw; each test runs with a new one. */
    @Before
    public void forgetTheLastTestsApplication() throws Exception {
        // Clears the private static field by reflection. Without this, PrefsHelper would still
        // hold the previous test's application.
        java.lang.reflect.Field instance = PrefsHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsActivity openFromLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The settings button only needs some View. Asserting the started component checks the
        // real entry path, not just that the activity can be built.
        launcher.onClickSettingsButton(new View(launcher));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        idle();
        return settings;
    }

    private static SettingsActivity open() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(context, SettingsActivity.class)).setup().get();
        idle();
        return settings;
    }

    /** The next activity that the screen started of the given class, skipping others. */
    private static Intent started(android.app.Activity from, Class<?> screen) {
        Intent intent;
        // Each pass removes one intent from the queue, so intents for other screens that were
        // started earlier are thrown away. When the queue runs dry, the error names the missing
        // screen.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + screen.getName());
    }

    private static PreferenceFragment page(SettingsActivity settings) {
        // The activity keeps its current page under the tag "SETTINGS_FRAGMENT", so after a page
        // change this returns the new fragment.
        return (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
    }

    /** The row that the page's list shows for the preference with this key, after layout. */
    private static View row(PreferenceFragment page, String key) {
        ListView list = page.getView().findViewById(android.R.id.list);
        // populateItems makes the shadow list build its rows without a real layout pass, so the
        // adapter can be read right away.
        shadowOf(list).populateItems();
        ListAdapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            Object item = adapter.getItem(p);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // A fresh row view is built from the adapter rather than taken from the list,
                // which is enough to read its title.
                return adapter.getView(p, null, list);
            }
        }
        // Returns null when no preference has the key; title would then fail with a
        // NullPointerException.
        return null;
    }

    private static void click(PreferenceFragment page, String key) {
        ListView list = page.getView().findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        ListAdapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            Object item = adapter.getItem(p);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // performItemClick goes through the list's item click listener, which is how a
                // PreferenceFragment row receives a click. Idling afterwards lets the page changes
                // and dialogs it posts take effect.
                list.performItemClick(adapter.getView(p, null, list), p, adapter.getItemId(p));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(android.R.id.title)).getText().toString();
    }

    @Test
    public void settingsOpenFromTheLauncherOnTheLauncherPage() {
        SettingsActivity settings = openFromLauncher();
        Fragment top = page(settings);
        assertTrue(top instanceof LauncherSettingFragment);
        assertEquals("Launcher settings", settings.getMToolbar().getTitle().toString());
        assertEquals("Desktop", title(row(page(settings), "desktop")));
        // The icon-size header pane is part of the launcher page's layout;
        // theIconLayoutScreenOpensFromTheHeaderAndSaves taps it.
        assertNotNull(settings.findViewById(R.id.setting_header_pane_icon_size));
    }

    @Test
    public void aPageOpensWithItsPreferences() {
        SettingsActivity settings = open();
        click(page(settings), "desktop");
        PreferenceFragment desktop = page(settings);
        assertTrue(desktop instanceof DesktopPreFragment);
        assertEquals("Desktop", settings.getMToolbar().getTitle().toString());
        assertEquals("Desktop grid", title(row(desktop, "ui_desktop_grid_layout")));
        assertEquals("Folder preview", title(row(desktop, "pref_folder_preview")));
        // Back returns from the desktop page to the launcher page within the same activity.
        settings.onBackPressed();
        idle();
        assertTrue(page(settings) instanceof LauncherSettingFragment);
    }

    @Test
    public void homeOnTheThemePageLeadsToTheSettingsWhosePagesOpenWithTheirTitles() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SettingsActivity.startLauncherSetting(launcher, "theme");
        Intent started = shadowOf(launcher).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        idle();
        // On a page opened directly by startLauncherSetting, the home button leads to the launcher
        // page rather than closing the screen.
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertTrue(page(settings) instanceof LauncherSettingFragment);
        click(page(settings), "desktop");
        assertEquals("Desktop", settings.getMToolbar().getTitle().toString());
    }

    @Test
    public void aChangedPreferenceIsSavedAndReadByTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity settings = open();
        click(page(settings), "desktop");
        click(page(settings), "pref_drawer_bg_color_style");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // Choosing the first entry, "Light", stores the style and two colours derived from it:
        // 0xFFF2F2F2 as the drawer background and 0xDF000000 under ui_drawer_color.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        idle();
        assertEquals("Light", SettingData.getDrawerBgColorStyle(context));
        assertEquals(0xFFF2F2F2, SettingData.getDrawerBgColor(context));
        assertEquals(0xDF000000, SettingData.getIntCustomDefault(context, "ui_drawer_color", 0));
    }

    @Test
    public void aPrimeOnlyChoiceIsRefusedForAUserWhoIsNotPrime() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity settings = open();
        // The gesture row uses the pro layout, which marks it as prime-only on the launcher page.
        assertEquals(R.layout.preference_layout_pro, page(settings).findPreference("gesture").getLayoutResource());
        click(page(settings), "desktop");
        IconListPreference effect = (IconListPreference) page(settings).findPreference("pref_transition_effect");
        click(page(settings), "pref_transition_effect");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Calls the preference's entry handler directly for entry 1, as a tap on the second choice
        // in its dialog would.
        IconListPreference.onEntryClicked(effect, dialog, 1);
        idle();
        // The choice leads to the paywall instead; started fails the test if it never appeared.
        started(settings, com.zenroro.launcher.prime.PrimeActivity.class);
        // The stored effect is still the default "Standard", so nothing was saved for a user who
        // is not prime.
        assertEquals("Standard", PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_transition_effect", "Standard"));
    }

    @Test
    public void theIconLayoutScreenOpensFromTheHeaderAndSaves() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity settings = open();
        settings.findViewById(R.id.setting_header_pane_icon_size).performClick();
        IconLayoutActivity layout = Robolectric.buildActivity(IconLayoutActivity.class,
                started(settings, IconLayoutActivity.class)).setup().get();
        // The text shadow is on by default; one tap on the label_shadow row turns it off at once,
        // without leaving the screen.
        assertTrue(SettingData.getBooleanCustomDefault(context, "ui_desktop_text_shadow", true));
        layout.findViewById(R.id.label_shadow).performClick();
        idle();
        assertFalse(SettingData.getBooleanCustomDefault(context, "ui_desktop_text_shadow", true));
        ((android.widget.SeekBar) layout.findViewById(R.id.scale_seekbar)).setProgress(30);
        idle();
        // A seek bar progress of 30 is stored as an icon scale of 1.1.
        assertEquals(1.1f, SettingData.getFloatCustomDefault(context, "ui_desktop_icon_scale"), 0.001f);
    }

    @Test
    public void theBadgeScreensOpenAndSaveTheAppsShown() {
        Context context = RuntimeEnvironment.getApplication();
        // The app is added straight to the model's all-apps list, so the badge screens list it
        // without any installed package.
        LauncherAppState.getInstance(context).getModel().mBgAllAppsList.data.add(
                new AppInfo(new ComponentName("com.example.chat", "com.example.chat.Main"), "Chat"));
        SettingsActivity settings = open();
        click(page(settings), "counter");
        NotificationBadgeActivity badges = Robolectric.buildActivity(NotificationBadgeActivity.class,
                started(settings, NotificationBadgeActivity.class)).setup().get();
        RecyclerView rows = badges.findViewById(R.id.recycler_view);
        assertTrue(rows.getAdapter().getItemCount() > 0);

        SetMoreAppsShowBadgeActivity more = Robolectric.buildActivity(SetMoreAppsShowBadgeActivity.class)
                .setup().get();
        RecyclerView apps = more.findViewById(R.id.more_badge_apps_list);
        // measure(0, 0) passes UNSPECIFIED specs. With the explicit 1080x1920 layout the
        // RecyclerView creates its row views; without it, getChildAt(0) would be null.
        apps.measure(0, 0);
        apps.layout(0, 0, 1080, 1920);
        ViewGroup first = (ViewGroup) apps.getChildAt(0);
        assertEquals("Chat", ((TextView) first.findViewById(R.id.tv_app)).getText().toString());
        // Tapping the row adds the app's package to the stored list of apps that show badges.
        first.performClick();
        idle();
        assertTrue(SettingData.getShowBadgeApps(context).contains("com.example.chat"));
    }
}
