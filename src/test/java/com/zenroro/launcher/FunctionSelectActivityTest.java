package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FunctionSelectActivityTest {

    @Test
    public void confirmedFunctionReachesTheLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ActivityController<FunctionSelectActivity> controller =
                Robolectric.buildActivity(FunctionSelectActivity.class, new Intent()).setup();
        FunctionSelectActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.function_list);
        assertEquals(6, list.getAdapter().getCount());

        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // the pick is not undone by the "Nothing add" that a close without a pick sends
        assertEquals("Game box", launcher.mAddFunctionKey);
    }

    @Test
    public void closingWithoutAPickTellsTheLauncherNothingWasAdded() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.mAddFunctionKey = "Theme";
        Robolectric.buildActivity(FunctionSelectActivity.class, new Intent()).setup().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(launcher.mAddFunctionKey);
    }
}
