package com.zenroro.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppsSelectActivityTest {

    /**
     * The open folder's add button opens the picker on the folder; the apps of the labels are
     * tapped and OK pressed. The picker's title as it was before OK.
     */
    public static String pick(Launcher launcher, Folder folder, String... labels) {
        folder.findViewById(R.id.folder_add_apps).performClick();
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(folder.mInfo.id, started.intent.getLongExtra(AppsSelectActivity.EXTRA_FOLDER_ID, -1));
        AppsSelectActivity picker = Robolectric.buildActivity(AppsSelectActivity.class, started.intent).setup().get();
        FolderTest.idle();
        SimpleAllAppsView appsView = picker.findViewById(R.id.simple_all_apps_view);
        SimpleCellLayout page = (SimpleCellLayout) appsView.getChildAt(0);
        for (int i = 0; i < page.getChildCount(); i++) {
            View app = page.getChildAt(i);
            if (Arrays.asList(labels).contains(String.valueOf(((AppInfo) app.getTag()).title))) {
                app.performClick();
            }
        }
        String title = ((TextView) picker.findViewById(R.id.apps_select_title)).getText().toString();
        picker.findViewById(R.id.apps_select_ok).performClick();
        FolderTest.idleFor(1000);
        assertTrue(picker.isFinishing());
        shadowOf(launcher).receiveResult(started.intent, shadowOf(picker).getResultCode(), null);
        FolderTest.idle();
        return title;
    }

    @Test
    public void theOpenFoldersPickerPutsTheCheckedAppsInItAndOneLeftGivesTheFolderWay() {
        Launcher launcher = FolderTest.start("Mail", "Notes", "Maps");
        FolderIcon icon = FolderTest.makeFolder(launcher, "Notes", "Mail");
        icon.performClick();
        FolderTest.idleFor(500);
        Folder folder = icon.mFolder;
        int all = LauncherAppState.getInstance(launcher).getModel().mBgAllAppsList.data.size();

        // The folder's two apps come checked; with Maps checked too, the open folder shows all three.
        assertEquals(launcher.getString(R.string.apps_select_title, 3, all), pick(launcher, folder, "Maps"));
        assertEquals("Mail Notes Maps", FolderTest.titles(folder));

        // Two unchecked leave one: the folder shows it, and gives way to it as it closes.
        pick(launcher, folder, "Notes", "Maps");
        assertEquals("Mail", FolderTest.titles(folder));
        launcher.onBackPressed();
        FolderTest.idleFor(500);
        assertNull(icon.getParent());
        assertSame(launcher.getWorkspace().getChildAt(1), FolderTest.iconOf(launcher, "Mail").getParent());
    }

    @Test
    public void aFunctionInTheFolderStaysWhenThePickerIsConfirmed() {
        Launcher launcher = FolderTest.start("Mail");
        FolderIcon icon = FolderTest.makeFolder(launcher, "Tool box", "Mail");
        icon.performClick();
        FolderTest.idleFor(500);

        // The picker lists apps only: the toolbox, which it cannot show checked, is kept.
        pick(launcher, icon.mFolder);
        assertEquals("Mail Tool box", FolderTest.titles(icon.mFolder));
    }
}
