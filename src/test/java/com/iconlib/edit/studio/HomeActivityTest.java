/*
 * Robolectric test that drives the studio home screen against a real folder. It writes a saved
 * pack as JSON into the activity's config folder and then starts the activity. It lays out the
 * list by hand, long-presses the row, confirms the dialog and waits for the list to empty. The
 * helper laidOut must run before any view holder lookup, because RecyclerView creates no rows
 * until it is measured and laid out.
 */
package com.iconlib.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Drains pending main-looper work first so the adapter's data is in place. It then takes the
     * list as the third child (index 2) of the apply button's parent and forces an exact 1000 by
     * 1000 layout; without that layout findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) home.findViewById(R.id.icon_studio_apply).getParent()).getChildAt(2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /** The studio home (nothing in the program starts it) lists the saved packs; a long press deletes one. */
    @Test
    public void longPressDeletesASavedPackAndTheListFollowsTheFolder() throws Exception {
        File dir = HomeActivity.configDir(RuntimeEnvironment.getApplication());
        // mkdirs is needed because the folder may not exist yet in a fresh test sandbox; the pack
        // file is written before the activity starts so its first load already sees one entry.
        dir.mkdirs();
        Files.write(new File(dir, "Neon.json").toPath(), "{\"title\":\"Neon\",\"radius\":30}".getBytes());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = laidOut(home);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Neon", ((TextView) row.findViewById(R.id.tv_iconpack_name)).getText().toString());

        // The test expects the long press to return false, yet it still finds the confirm dialog
        // that the press opened.
        assertFalse(row.performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The file is gone right after the positive button, but the list count is checked only
        // after the polling loop below.
        assertFalse(new File(dir, "Neon.json").exists());
        // The folder watcher posts the deletion; the list reloads from the folder.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() > 0; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
