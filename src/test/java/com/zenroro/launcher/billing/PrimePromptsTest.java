/*
 * Tests the prime upsell prompts. The upgrade prompt activity saves its opt-out box under
 * PrefsHelper's "launcher_extra_pre_name" prefs and opens PrimeActivity on upgrade.
 * Security.showSomePrimeDialog shows a rate dialog on some calls, and its rate button opens the
 * store page. Security.checkHasRate reads the static Security.sRatePressedTimes to decide that the
 * user rated, after which the prompts stop. That static state lives across calls within the
 * process.
 */
package com.zenroro.launcher.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.prime.PrimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PrimePromptsTest {

    @Test
    public void upgradePromptOptOutIsSavedAndUpgradeOpensThePaywall() {
        UpgradePrimeDialogActivity prompt = Robolectric.buildActivity(UpgradePrimeDialogActivity.class).setup().get();
        ((CheckBox) prompt.findViewById(R.id.no_show_popup_prime)).setChecked(true);
        prompt.findViewById(R.id.upgrade).performClick();

        assertTrue(PrefsHelper.getInstance(prompt).getBoolean("launcher_extra_pre_name", "no_show_popup_prime", false));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrimeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void ratePressOlderThanTenSecondsCountsAsRatedAndStopsThePrompts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the prompt shows on every fifth call
        boolean shown = false;
        for (int i = 0; i < 5 && !shown; i++) {
            // A false return marks the call that showed the dialog, so the loop stops there, after
            // at most five calls.
            shown = !Security.showSomePrimeDialog(activity);
        }
        assertTrue(shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        // The rate button opens a store URI for this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // pressed 11 s ago: checkHasRate (run when the user comes back) marks the user as rated
        Security.sRatePressedTimes = System.currentTimeMillis() - 11000;
        Security.checkHasRate(activity);
        // Six calls, more than one five-call cycle, all return true, and the latest dialog is
        // still the old one, so no prompt was shown again.
        for (int i = 0; i < 6; i++) {
            assertTrue(Security.showSomePrimeDialog(activity));
        }
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // Read with a default of true, so false means the flag was written.
        assertFalse(PrefsHelper.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true));
    }
}
