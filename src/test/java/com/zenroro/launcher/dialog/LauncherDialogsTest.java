/*
 * Tests the launcher's dialogs. TryAgainSetDefaultDesktopDialog passes its OK tap to a listener
 * and stays open. SettingsActivity sends the user to home settings and offers that dialog once on
 * return while another home app still matches with higher priority. Launcher offers
 * SetDefaultLauncherDialog after the welcome and shows an attention dialog when its uid maps to a
 * cloning app. NoticeDialog's OK requests a permission only when an OK listener is set.
 * anotherHomeIsTheDefault registers the competing home activity that several tests use.
 */
package com.zenroro.launcher.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.f;
import com.zenroro.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherDialogsTest {

    @Test
    public void tryAgainDialogPassesTheTapOnAndStaysOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(activity);
        // A one-element array lets the lambda count taps, since a lambda can capture only
        // effectively final locals.
        int[] taps = new int[1];
        dialog.setOnButtonClickListener(() -> taps[0]++);
        dialog.show();

        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals(1, taps[0]);
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsOfferTheTryAgainDialogOnceWhenTheLauncherIsStillNotTheDefault() throws Exception {
        // a new process: the default-launcher answer that an earlier test cached is forgotten
        java.lang.reflect.Field checked = SettingsActivity.class.getDeclaredField("ISCHECK");
        // The static field is private, so it is opened by reflection and written with a null
        // target.
        checked.setAccessible(true);
        checked.set(null, -1);
        ComponentName otherHome = new ComponentName("test.home", "test.home.Home");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(otherHome);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // CATEGORY_DEFAULT and priority 1 make this other activity a higher-priority match for the
        // home intent.
        home.addCategory(Intent.CATEGORY_DEFAULT);
        home.setPriority(1);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(otherHome, home);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment page = (PreferenceFragment) controller.get().getFragmentManager()
                .findFragmentByTag("SETTINGS_FRAGMENT");
        ListView list = page.getView().findViewById(android.R.id.list);
        // populateItems has the ListView create its rows so item 0 can be clicked.
        shadowOf(list).populateItems();
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(0, null, list), 0, adapter.getItemId(0));
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        // Pause then resume plays the return from home settings, which is when the dialog appears.
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TryAgainSetDefaultDesktopDialog);
        // Here OK closes the dialog and opens home settings again.
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        controller.pause().resume();
        // A second return adds no dialog: the latest is still the same instance, so the offer
        // shows once.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    private static PackageManager anotherHomeIsTheDefault() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName otherHome = new ComponentName("test.home", "test.home.Home");
        shadowOf(pm).addActivityIfNotPresent(otherHome);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // Unlike the filter in the settings test, this one has no CATEGORY_DEFAULT.
        home.setPriority(1);
        shadowOf(pm).addIntentFilterForActivity(otherHome, home);
        return pm;
    }

    @Test
    public void homeScreenOffersTheHomeSettingAfterTheWelcomeAndWarnsInsideACloningApp() {
        PackageManager pm = anotherHomeIsTheDefault();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // No dialog shows before the welcome's steps are done.
        assertNull(ShadowDialog.getLatestDialog());
        launcher.findViewById(R.id.terms_go).performClick();
        launcher.findViewById(R.id.ripple_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof SetDefaultLauncherDialog && offer.isShowing());
        offer.findViewById(R.id.ok_button).performClick();
        assertFalse(offer.isShowing());
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        // a later start inside a cloning app: the warning names it
        PackageInfo cloner = new PackageInfo();
        cloner.packageName = "com.lbe.parallel.intl";
        cloner.applicationInfo = new ApplicationInfo();
        cloner.applicationInfo.packageName = cloner.packageName;
        cloner.applicationInfo.nonLocalizedLabel = "Parallel Space";
        // A package with a readable label is installed, and this process's uid is then mapped to
        // it so getNameForUid reports that package.
        shadowOf(pm).installPackage(cloner);
        shadowOf(pm).setNameForUid(Process.myUid(), cloner.packageName);
        Robolectric.buildActivity(Launcher.class).setup();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning instanceof ParallelSpaceAttentionDialog && warning.isShowing());
        TextView info = warning.findViewById(R.id.attention_infomation);
        // The warning text includes the cloning app's label.
        assertTrue(info.getText().toString().contains("Parallel Space"));
        warning.findViewById(R.id.ok).performClick();
        assertFalse(warning.isShowing());
    }

    @Test
    public void afterTheWelcomeOneHomeSettingOfferShowsOnTheLiveHomeScreenWhicheverThemeIsChosen() {
        anotherHomeIsTheDefault();
        // two other themes' cards (each recreates the home screen), then the card of the theme in use
        for (int card : new int[]{1, 2, 2}) {
            // the welcome again, as on a new install
            unnamed.PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean(
                    unnamed.PrefsHelper.getPrefsName(RuntimeEnvironment.getApplication()), "pref_first_run_welcome", true);
            // Each round builds a fresh Launcher and walks the welcome again.
            ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
            controller.get().findViewById(R.id.terms_go).performClick();
            ((ViewGroup) controller.get().findViewById(R.id.item_container)).getChildAt(card).performClick();
            controller.get().findViewById(R.id.ripple_go).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            java.util.List<Dialog> offers = new java.util.ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof SetDefaultLauncherDialog && dialog.isShowing()) {
                    offers.add(dialog);
                }
            }
            // Shown dialogs pile up across rounds, so only those still showing count; exactly one
            // must be showing.
            assertEquals(1, offers.size());
            // The offer belongs to the live activity of this round, not to one the theme change
            // destroyed.
            assertSame(controller.get(), Launcher.getLauncher(offers.get(0).getContext()));
            assertFalse(controller.get().isDestroyed());
            // Teardown closes this round's activity before the next one starts.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void noticeDialogsOkAsksForThePhotosAndCancelJustCloses() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        NoticeDialog notice = new NoticeDialog(0, launcher);
        // The listener is an f built from the launcher and the dialog.
        notice.setOnOkClickListener(new f(launcher, notice));
        notice.show();
        notice.findViewById(R.id.tv_ok).performClick();
        assertFalse(notice.isShowing());
        // OK closed the dialog and a permission request with code 21 was recorded.
        assertEquals(21, shadowOf(launcher).getLastRequestedPermission().requestCode);

        NoticeDialog other = new NoticeDialog(0, launcher);
        other.show();
        // With no listener set, OK leaves the dialog showing.
        other.findViewById(R.id.tv_ok).performClick();
        assertTrue(other.isShowing());
        // Cancel just closes it.
        other.findViewById(R.id.tv_cancel).performClick();
        assertFalse(other.isShowing());
    }
}
