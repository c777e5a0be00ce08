/*
 * Robolectric tests that drive the home workspace with synthetic swipes and check the page
 * transition effect, set either in preferences or in the overview's effects panel. twoPages lays
 * the workspace out at 400 x 600 with two pages, so a 200 px drag is exactly half a page. swipe
 * sends one ACTION_DOWN and ten moves but no ACTION_UP, so the workspace is left mid-drag and its
 * scroll follows the finger. The second test also goes through the paywall: a prime effect tapped
 * without prime starts PrimeActivity, and the effect is only taken after a purchase there.
 */
package com.zenroro.launcher.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Workspace;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.prime.PrimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.billing.PlayBillingStandIn;

@RunWith(RobolectricTestRunner.class)
public class PageEffectTest {

    @Test
    public void accordionEffectFoldsTheHomePagesAsTheUserSwipes() {
        // What the transition effect setting stores for "Accordion".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_transition_effect", "Accordian").apply();
        // setup() runs create, start and resume, so the workspace exists before it is laid out.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Workspace workspace = twoPages(launcher);

        // A 300 to 100 drag moves the finger 200 px left; with 400 px pages that puts the scroll
        // half-way between page 0 and page 1.
        swipe(workspace, 300, 100);

        View first = workspace.getPageAt(0);
        View second = workspace.getPageAt(1);
        assertEquals(200, workspace.getScrollX());
        // Half-way between the pages each is folded to half its width, hinged on the shared edge.
        assertEquals(0.5f, first.getScaleX(), 0.01f);
        assertEquals(400f, first.getPivotX(), 0.01f);
        assertEquals(0.5f, second.getScaleX(), 0.01f);
        assertEquals(0f, second.getPivotX(), 0.01f);

        // The standard effect leaves the pages flat.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_transition_effect", "Standard").apply();
        // A fresh ACTION_DOWN starts a new gesture from scroll 200; a further 50 px to the left
        // only needs to push the scroll past the half-way point.
        swipe(workspace, 300, 250);
        assertEquals(1f, first.getScaleX(), 0.001f);
        assertTrue(workspace.getScrollX() > 200);
    }

    @Test
    public void thePageEffectTabChoosesTheNextSwipesTransitionThePrimeOneBehindThePaywall() {
        // The first-run welcome is marked done so its screens do not cover the overview panel.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_first_run_welcome", false).apply();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Workspace workspace = twoPages(launcher);
        ViewGroup list = openPageEffectTab(launcher);
        TextView standard = (TextView) list.getChildAt(0);
        TextView accordion = (TextView) list.getChildAt(1);
        assertTrue(standard.isSelected());
        // Index 2 of getCompoundDrawables is the right-hand drawable, which the test expects only
        // on prime-only effects.
        assertNotNull(accordion.getCompoundDrawables()[2]);     // flagged prime

        // Without prime the accordion opens the paywall and is not taken; bought there, it is.
        accordion.performClick();
        // getNextStartedActivity hands back the intent the click fired, so it can be checked and
        // replayed.
        Intent paywall = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PrimeActivity.class.getName(), paywall.getComponent().getClassName());
        assertFalse(accordion.isSelected());
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class, paywall).setup().get();
        // The product is marked as owned before the buy button is pressed, so the purchase flow
        // finds it bought.
        PlayBillingStandIn.ownForTest("love_prime_all");
        prime.findViewById(R.id.buy_bt).performClick();
        // Draining the main looper lets the purchase result reach the app before the accordion is
        // tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        // The ownership is cleared right away so it cannot carry into later tests.
        PlayBillingStandIn.resetForTest();
        accordion.performClick();
        assertTrue(accordion.isSelected());
        assertFalse(standard.isSelected());

        // Back leaves the overview, so the next swipe reaches the workspace.
        launcher.onBackPressed();
        swipe(workspace, 300, 100);
        assertTrue(workspace.getPageAt(0).getScaleX() < 0.9f);     // folded

        // Child 0 of the effect list is Standard; picking it must undo the fold on the next swipe.
        openPageEffectTab(launcher).getChildAt(0).performClick();
        launcher.onBackPressed();
        swipe(workspace, 300, 250);
        assertEquals(1f, workspace.getPageAt(0).getScaleX(), 0.001f);
    }

    /** The home screen's workspace with two pages, 400 x 600. */
    private static Workspace twoPages(Launcher launcher) {
        Workspace workspace = launcher.getWorkspace();
        // Makes sure page 1 exists, so there is a second page to scroll to.
        workspace.getOrCreatePage(1);
        // An exact measure and layout give each page the 400 px width that the scroll, scale and
        // pivot values above are based on.
        workspace.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        workspace.layout(0, 0, 400, 600);
        return workspace;
    }

    /** The overview's shape button, then the effects panel's page effect tab: its list. */
    private static ViewGroup openPageEffectTab(Launcher launcher) {
        // Overview mode is entered because the shape button is part of it.
        launcher.showOverviewMode(false);
        launcher.findViewById(R.id.shape_button).performClick();
        // The panel is taken as the drag layer's topmost child, which the test expects to be the
        // panel the shape button just added.
        View panel = launcher.getDragLayer().getChildAt(launcher.getDragLayer().getChildCount() - 1);
        panel.findViewById(R.id.tab2).performClick();
        // One second of main-looper time lets the tab switch settle before the pager's children
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup pager = panel.findViewById(R.id.viewPager);
        // The pager also holds other tabs' pages, so its children are searched for the one
        // PageEffectContainerView.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof PageEffectContainerView) {
                return (ViewGroup) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page effect tab");
    }

    private static void swipe(View view, float fromX, float toX) {
        // Every event shares downTime t, so they form one gesture; event times step by 10 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        float x = fromX;
        // Ten equal steps end exactly at toX; for example 300 to 100 moves -20 px per step.
        float step = (toX - fromX) / 10;
        for (int i = 0; i < 10; i++) {
            x += step;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * (i + 1), MotionEvent.ACTION_MOVE, x, 300, 0));
        }
    }
}
