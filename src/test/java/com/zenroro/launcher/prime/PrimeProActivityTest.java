/*
 * Checks the PrimeProActivity subscription paywall in one pass. It reads the three plan prices
 * from the billing service, then makes a purchase that fails while nothing is owned, then one that
 * succeeds once PlayBillingStandIn.ownForTest names the yearly subscription. Success is read from
 * the "is_subscribed" preference and from Security.showPrimeDialog letting a new caller through.
 * tearDown clears the owned product for later tests.
 */
package com.zenroro.launcher.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zenroro.launcher.billing.Security;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.billing.PlayBillingStandIn;

@RunWith(RobolectricTestRunner.class)
public class PrimeProActivityTest {

    @After
    public void tearDown() {
        PlayBillingStandIn.resetForTest();
    }

    @Test
    public void proPaywallShowsPricesEndsUnpaidAndATestsOwnSubscriptionUnlocksTheGate() {
        PrimeProActivity paywall = Robolectric.buildActivity(PrimeProActivity.class).setup().get();
        // Idling delivers the price query's results to the plan views before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("$6.99", paywall.getBinding().ppvYear.getPrice());
        assertEquals("$1.99", paywall.getBinding().ppvMonth.getPrice());
        assertEquals("$12.99", paywall.getBinding().ppvForever.getPrice());

        // the year option is chosen by default; continue buys it
        paywall.getBinding().tvContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(paywall.getString(R.string.prime_fail_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(paywall).getBoolean("is_subscribed", false));
        assertFalse(AppUtil.isPrimeUser(paywall));

        // The same continue tap now succeeds, because the product behind the default year option
        // is owned.
        PlayBillingStandIn.ownForTest("love_launcher_yearly_subs");
        paywall.getBinding().tvContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(paywall).getBoolean("is_subscribed", false));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A subscription alone is enough for the gate to return true and let the caller through.
        assertTrue(Security.showPrimeDialog(caller));
    }
}
