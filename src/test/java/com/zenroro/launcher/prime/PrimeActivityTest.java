/*
 * Drives the prime paywall under Robolectric from the outside, with Security.showPrimeDialog as
 * the gate: it returns false and starts PrimeActivity while the user is not prime, and returns
 * true with nothing started once a purchase is recorded. Each test reads the outcome from the
 * "is_purchased" default preference and from AppUtil.isPrimeUser, so the two and the gate must
 * agree. A buy tap only succeeds after PlayBillingStandIn.ownForTest names the product. A store
 * theme's download and a purchase that fails its signature check are two more ways in.
 */
package com.zenroro.launcher.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.zenroro.launcher.billing.Security;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.billing.PlayBillingStandIn;
import unnamed.Logger2;

@RunWith(RobolectricTestRunner.class)
public class PrimeActivityTest {

    @After
    public void tearDown() {
        // Without this reset, a product owned in aTestsOwnPurchaseSetsPrimeAndUnlocksTheGate would
        // make later buy taps in the same JVM succeed, and the unpaid assertions would then depend
        // on test order.
        PlayBillingStandIn.resetForTest();
    }

    /** A prime gate (Security.showPrimeDialog) opens the paywall, which shows the service's prices. */
    private PrimeActivity openPaywallFromGate(Activity caller) {
        // False means the gate did not let the caller through. The paywall intent it started is
        // taken off the caller's started-activity queue, so later checks of that queue see only
        // newer intents.
        assertFalse(Security.showPrimeDialog(caller));
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(PrimeActivity.class.getName(), started.getComponent().getClassName());
        // Built from the very intent the gate started, so any extras it carries reach the paywall.
        // The main looper is then idled so that results posted back from the price query are on
        // screen before the caller reads them.
        PrimeActivity paywall = Robolectric.buildActivity(PrimeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return paywall;
    }

    private boolean isPurchased() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("is_purchased", false);
    }

    @Test
    public void gateOpensPaywallWithPricesAndAPurchaseAttemptEndsUnpaid() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PrimeActivity paywall = openPaywallFromGate(caller);

        // Both prices come from the billing service's product details, which only reached the
        // buttons because openPaywallFromGate idled the looper.
        assertEquals("$12.99", paywall.binding.buyBt.getText().toString());
        assertEquals("$2.99", paywall.binding.noAdBt.getText().toString());

        // No product is owned here, so the purchase ends in failure; idling runs the posted
        // callback that shows the failure toast.
        paywall.binding.buyBt.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(paywall.getString(R.string.prime_fail_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(isPurchased());
        assertFalse(AppUtil.isPrimeUser(paywall));
        // still locked: the gate opens the paywall again
        assertFalse(Security.showPrimeDialog(caller));
    }

    @Test
    public void downloadOfAPrimeStoreThemeOpensThePaywallByItsAction() throws Exception {
        KKStoreTabHostActivity.isPurchased = false; // a purchase in an earlier test of this process sets it
        // The store tab lists what this JSON names: one theme, Gold, whose theme_prime flag is
        // true, which is what sends its download through the paywall.
        File config = new File(Logger2.baseDir, "theme_config.json");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "{\"themes\":[{\"theme_name\":\"Gold\",\"theme_prime\":true}]}".getBytes(StandardCharsets.UTF_8));
        KKStoreTabHostActivity tab = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        // The tab's content holds the theme list as its first child. Clicking the first row's view
        // starts ThemeDownloadActivity, whose intent then builds the download screen.
        ListView themes = (ListView) tab.content.getChildAt(0);
        themes.getAdapter().getView(0, null, themes).performClick();
        ThemeDownloadActivity store = Robolectric.buildActivity(ThemeDownloadActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        assertEquals("Gold", store.themeInfo.title);
        // With checkActivities on, Robolectric makes startActivity fail for an intent that
        // resolves to no declared activity, so the download tap below also shows that the paywall
        // intent resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        store.downloadButton.performClick();

        Intent started = shadowOf(store).getNextStartedActivity();
        // The paywall is started by its action alone, without a component; resolveActivity shows
        // that this action maps to PrimeActivity.
        assertEquals("PrimeActivity", started.getAction());
        assertEquals(PrimeActivity.class.getName(), store.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        PrimeActivity paywall = Robolectric.buildActivity(PrimeActivity.class, started).setup().get();
        assertTrue(paywall.binding.buyBt.isShown());
    }

    @Test
    public void aTestsOwnPurchaseSetsPrimeAndUnlocksTheGate() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PrimeActivity paywall = openPaywallFromGate(caller);

        // Marks the lifetime product as already owned, so the buy tap below completes instead of
        // failing.
        PlayBillingStandIn.ownForTest("love_prime_all");
        paywall.binding.buyBt.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(isPurchased());
        assertTrue(AppUtil.isPrimeUser(paywall));
        // Once prime, the gate returns true and starts nothing, so the caller's started-activity
        // queue stays empty.
        assertTrue(Security.showPrimeDialog(caller));
        assertNull(shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void purchasesThatFailTheSignatureCheckAreDropped() throws Exception {
        // Built directly, without the gate, because only the billing manager's handling of
        // incoming purchases is under test; idling lets its setup finish first.
        PrimeActivity paywall = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The JSON reads as a complete, acknowledged purchase, but its signature string does not
        // verify, so it must be rejected even though the result code passed is 0, the billing
        // library's OK.
        com.android.billingclient.api.Purchase forged = new com.android.billingclient.api.Purchase(
                "{\"productId\":\"love_prime_all\",\"purchaseState\":0,\"purchaseToken\":\"t\",\"acknowledged\":true}",
                "c2lnbmF0dXJl");
        paywall.mBillingManager.onPurchasesUpdated(com.android.billingclient.api.BillingResult.newBuilder()
                .setResponseCode(0).build(), java.util.Collections.singletonList(forged));

        assertFalse(isPurchased());
        assertFalse(AppUtil.isPrimeUser(paywall));
    }
}
