package com.zenroro.launcher.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherDialogsTest {

    @Test
    public void tryAgainDialogPassesTheTapOnAndStaysOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(activity);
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
    public void parallelSpaceDialogNamesTheAppAndClosesOnOk() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ParallelSpaceAttentionDialog dialog = new ParallelSpaceAttentionDialog(launcher);
        dialog.show("Parallel Space");

        TextView info = dialog.findViewById(R.id.attention_infomation);
        TextView step = dialog.findViewById(R.id.attention_step3);
        assertTrue(info.getText().toString().contains("Parallel Space"));
        assertTrue(step.getText().toString().startsWith("Step 3:"));
        assertTrue(step.getText().toString().contains("Parallel Space"));
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
