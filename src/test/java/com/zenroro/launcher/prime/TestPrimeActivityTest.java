/*
 * Runs the TestPrimeActivity paywall: it waits for all three prices to appear, taps continue with
 * nothing owned, and checks that neither the subscription flag nor the prime state was set.
 * Because the work finishes off the main thread, a bounded polling loop takes the place of single
 * idles.
 */
package com.zenroro.launcher.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.zenroro.launcher.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestPrimeActivityTest {

    /** The coroutines query on IO threads and post back to the main looper: run it until done. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of idling plus a 10 ms sleep, about one second of sleeping in all.
        // The loop stops early once the condition holds and returns quietly if it never does,
        // leaving the asserts after it to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void kotlinPaywallShowsServicePricesAndAPurchaseAttemptEndsUnpaid() throws Exception {
        ActivityController<TestPrimeActivity> controller = Robolectric.buildActivity(TestPrimeActivity.class).setup();
        TestPrimeActivity paywall = controller.get();
        idleUntil(() -> "$1.99".equals(paywall.getBinding().ppvMonth.getPrice())
                && "$6.99".equals(paywall.getBinding().ppvYear.getPrice())
                && "$12.99".equals(paywall.getBinding().ppvForever.getPrice()));

        assertEquals("$12.99", paywall.getBinding().ppvForever.getPrice());
        assertEquals("$6.99", paywall.getBinding().ppvYear.getPrice());
        assertEquals("$1.99", paywall.getBinding().ppvMonth.getPrice());

        paywall.getBinding().tvContinue.performClick();
        // A condition that is never true makes the loop run all 100 rounds, giving the purchase
        // attempt its full time.
        idleUntil(() -> false); // let the purchase attempt run to its end
        assertFalse(PreferenceManager.getDefaultSharedPreferences(paywall).getBoolean("is_subscribed", false));
        assertFalse(AppUtil.isPrimeUser(paywall));

        // Takes the activity all the way to destroyed before the test ends.
        controller.pause().stop().destroy();
    }
}
