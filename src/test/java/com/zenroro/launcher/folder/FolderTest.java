package com.zenroro.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.DropTarget;
import com.zenroro.launcher.FolderInfo;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.LauncherProvider;
import com.zenroro.launcher.ShortcutInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    private static ShortcutInfo shortcut(String pkg, String label, long container, int cellX) {
        ShortcutInfo info = new ShortcutInfo(new AppInfo(new ComponentName(pkg, pkg + ".Main"), label));
        info.container = container;
        info.screenId = 0;
        info.cellX = cellX;
        info.cellY = 1;
        return info;
    }

    private static void idle() {
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void folderOnTheHomeScreenOpensShowsItsAppsRenamesTakesADroppedAppAndCloses() {
        LauncherProvider provider = LauncherProvider.get(RuntimeEnvironment.getApplication());
        FolderInfo saved = new FolderInfo();
        saved.title = "Games";
        saved.container = ItemInfo.CONTAINER_DESKTOP;
        saved.screenId = 0;
        saved.cellX = 0;
        saved.cellY = 0;
        provider.insert(saved);
        provider.insert(shortcut("test.chess", "Chess", saved.id, 0));
        provider.insert(shortcut("test.go", "Go", saved.id, 1));
        provider.insert(shortcut("test.cards", "Cards", ItemInfo.CONTAINER_DESKTOP, 2));

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getFirstMatch((info, v) -> info instanceof FolderInfo);
        icon.performClick();
        idle();
        Folder folder = icon.mFolder;
        assertTrue(folder.isOpen());
        assertEquals(2, folder.mContent.getItemCount());

        folder.mFolderName.requestFocus();
        folder.mFolderName.setText("Board games");
        folder.mFolderName.clearFocus();
        idle();

        ShortcutInfo cards = (ShortcutInfo) launcher.getWorkspace()
                .getFirstMatch((info, v) -> info instanceof ShortcutInfo).getTag();
        DropTarget.DragObject drag = new DropTarget.DragObject();
        drag.dragInfo = cards;
        assertTrue(icon.acceptDrop(drag));
        icon.onDrop(drag);
        idle();
        assertEquals(3, folder.mContent.getItemCount());

        launcher.onBackPressed();
        idle();
        assertFalse(folder.isOpen());

        ArrayList<ItemInfo> reloaded = provider.loadItems();
        for (ItemInfo item : reloaded) {
            if (item.id == saved.id) {
                assertEquals("Board games", item.title.toString());
            }
            if (item.id == cards.id) {
                assertEquals(saved.id, item.container);
            }
        }
    }
}
