/*
 * Robolectric tests of the effects panel that the overview's shape button opens, and of what each
 * kind of effect does to the home screen. Each test builds a fresh Launcher with the first-run
 * welcome turned off, opens the panel through openPanel, and moves between tabs by clicking them
 * and letting the main looper run. Effects are found by name through tapEffect, which reads the
 * visible page with effectsPage. Tests for effects with their own settings screen pause the
 * launcher, build the started settings activity from the recorded intent, close it, and resume the
 * launcher so it picks up the result. The GL surface is driven by direct calls, since no GL thread
 * runs here.
 */
package com.zenroro.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lib.liveeffect.LiveEffectGLSurfaceView;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.fingerslideanim.FingerSlideAnimView;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.lib.liveeffect.rgbLight.RGBLightView;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Workspace;
import com.zenroro.launcher.desktopshape.PageShapeContainerView;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.liveeffect.LiveEffectContainerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AnimatedParticle;
import unnamed.AnimatorBase;
import unnamed.Checks;
import unnamed.EffectConfig;
import unnamed.ParticleEffectRenderer;

@RunWith(RobolectricTestRunner.class)
public class EffectContainerViewTest {

    /**
     * Runs before every test; without it each Launcher would start on the terms and theme chooser
     * screens instead of the workspace.
     */
    @Before
    public void laterStart() {
        // A later start, past the first start's welcome screens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_first_run_welcome", false).apply();
    }

    @Test
    public void shapeButtonOfTheOverviewOpensTheEffectsPanelWithItsTabs() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        EffectContainerView panel = openPanel(launcher);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, launcher.getOverviewPanel().getVisibility());
        ViewPager pager = panel.findViewById(R.id.viewPager);
        // The panel's pager has six pages, one per tab from tab0 to tab5, and it opens on the
        // shape page.
        assertEquals(6, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof PageShapeContainerView);
        assertTrue(panel.findViewById(R.id.tab0).isSelected());

        // The page effect tab puts the pages back flat for the transitions' preview.
        panel.findViewById(R.id.tab2).performClick();
        // Advancing the main looper by a second lets the pager's move to the clicked page finish
        // before the current page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, panel.getCurrentPage());

        // The live effect tab: its list shows, the tab's "new" badge goes for good.
        TextView liveTab = panel.findViewById(R.id.tab3);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the tab shows its
        // badge before the live effect tab is first opened.
        assertTrue(liveTab.getCompoundDrawables()[2] != null);
        liveTab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, panel.getCurrentPage());
        assertTrue(liveTab.isSelected());
        assertNull(liveTab.getCompoundDrawables()[2]);
        // The badge is recorded as seen by storing 3 under pref_live_effect_version in the default
        // preferences.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(launcher).getInt("pref_live_effect_version", -1));
        assertTrue(effectsPage(pager).getAdapter().getItemCount() > 0);

        // Back returns to the overview it was opened from.
        panel.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, launcher.getOverviewPanel().getVisibility());
    }

    @Test
    public void photoTabListsThePictureEffectsButTheCubeWithTheChosenOneMarked() {
        // The chosen effect is stored before the Launcher is built, so the list marks it when it
        // first binds.
        EffectConfig.setEffectName(RuntimeEnvironment.getApplication(), "picture_paper");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        EffectContainerView panel = openPanel(launcher);
        panel.findViewById(R.id.tab5).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        LiveEffectContainerView photo = effectsPage(panel.findViewById(R.id.viewPager));
        // The photo list shows one entry fewer than Checks.getPhotoEffects() returns; for example,
        // 8 photo effects give 7 rows, the cube being the one left out.
        assertEquals(Checks.getPhotoEffects().size() - 1, photo.getAdapter().getItemCount());
        ArrayList<String> shown = new ArrayList<>();
        String marked = null;
        // Only attached rows are read, so the marked effect must be among the rows laid out on the
        // page.
        for (int i = 0; i < photo.getChildCount(); i++) {
            TextView item = (TextView) photo.getChildAt(i);
            shown.add(item.getText().toString());
            if (item.isSelected()) {
                marked = item.getText().toString();
            }
        }
        assertFalse(shown.contains("Cube photo"));
        assertEquals("picture_paper", marked);
    }

    @Test
    public void aLiveEffectTappedRunsOnTheHomeScreenAndNoneTakesItOff() throws Exception {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        LiveEffectGLSurfaceView surface = launcher.getLiveEffectView();
        assertEquals(View.GONE, surface.getVisibility());
        EffectContainerView panel = openPanel(launcher);
        panel.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LiveEffectContainerView live = effectsPage(panel.findViewById(R.id.viewPager));

        tapEffect(live, "snow");
        assertEquals(View.VISIBLE, surface.getVisibility());
        // A tapped effect shows the surface and sets the renderer's effect name right away, with
        // no looper idle needed.
        assertEquals("snow", surface.renderer.setting.effectName);
        // The renderer callbacks are called by hand with a null GL object: the first frame fills
        // the particle list that the next lines read.
        surface.onSurfaceCreated(null, null);
        surface.onSurfaceChanged(null, 1080, 1920);
        surface.onDrawFrame(null);
        AnimatorBase flake = (AnimatorBase) surface.renderer.particles.get(0);
        float y = flake.posY;
        // The 80 ms pause gives the time-based animation a gap, so the second frame moves the
        // first snowflake and its posY decreases.
        Thread.sleep(80);
        surface.onDrawFrame(null);
        assertTrue(flake.posY < y);

        tapEffect(live, "meteor");
        // One frame is drawn so the particle list is rebuilt for meteor before it is checked.
        surface.onDrawFrame(null);
        assertEquals("meteor", EffectConfig.getEffectName(launcher));
        assertTrue(surface.renderer.particles.get(0) instanceof AnimatedParticle);

        // A picture effect opened and cancelled leaves the meteors running.
        tapEffect(panel, R.id.tab5, "picture_disc");
        // The launcher is paused while the picture settings screen runs, and that screen is built
        // from the intent the launcher last started.
        controller.pause();
        Robolectric.buildActivity(PictureEffectSettingActivity.class, shadowOf(launcher).getNextStartedActivity())
                .setup().get().findViewById(R.id.cancel).performClick();
        controller.resume();
        // Cancelling the picture settings must leave the renderer on the effect chosen before.
        assertEquals("meteor", surface.renderer.setting.effectName);

        panel.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Choosing none hides the surface, so no live effect runs on the home screen.
        tapEffect(live, "none");
        assertEquals(View.GONE, surface.getVisibility());
    }

    @Test
    public void theMagicFingerChosenDrawsATrailBehindTheFingerOnTheHomeScreen() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        EffectContainerView panel = openPanel(launcher);
        panel.findViewById(R.id.tab1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the finger effects page has loaded, its progress spinner is hidden.
        assertEquals(View.GONE, panel.findViewById(R.id.loading_progress).getVisibility());
        ViewGroup page = (ViewGroup) panel.findViewById(R.id.loading_progress).getParent();
        // The effect rows sit in the first child of the page's second child, with row 0 being
        // none.
        ViewGroup rows = (ViewGroup) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
        assertTrue(rows.getChildAt(0).isSelected());       // none

        rows.getChildAt(1).performClick();
        assertTrue(rows.getChildAt(1).isSelected());
        FingerSlideAnimView trail = launcher.findViewById(R.id.finger_slide_view);
        assertEquals(View.VISIBLE, trail.getVisibility());
        // The workspace is shown before touching, so the touches reach the home screen and its
        // trail view.
        launcher.showWorkspace(false);
        long t = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160, 320, 0));
        // One down and one move give two trail points, one for each event.
        assertEquals(2, trail.points.size());
        // Idling lets the trail's pending animation run before the effect is switched off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        rows.getChildAt(0).performClick();
        assertEquals(View.GONE, trail.getVisibility());
    }

    @Test
    public void theRGBLightSetOnItsScreenShinesRoundTheHomeScreenTillAnotherEffectIsChosen() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        RGBLightView light = launcher.findViewById(R.id.rgb_light_view);
        assertEquals(View.GONE, light.getVisibility());
        EffectContainerView panel = openPanel(launcher);
        // Choosing rgb_light starts its settings screen, which is built below from the intent the
        // launcher last started.
        tapEffect(panel, R.id.tab4, "rgb_light");
        controller.pause();
        RGBLightSettingActivity setting = Robolectric.buildActivity(RGBLightSettingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Idling lets the settings screen finish its posted setup before its views are clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // the second colour slot takes red (hue 0) from the picker, then the rounded border, then Done
        ((ViewGroup) ((ViewGroup) setting.lightView.getParent()).getChildAt(1)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        View hues = picker.findViewById(R.id.colorpicker_view);
        // The hue strip gets a 300 by 48 frame by hand, so the touch at x 0, y 10 lands at its
        // left end.
        hues.layout(0, 0, 300, 48);
        hues.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bottom = (ViewGroup) setting.findViewById(R.id.done).getParent();
        ((ViewGroup) bottom.getChildAt(0)).getChildAt(1).performClick();
        setting.findViewById(R.id.done).performClick();
        controller.resume();
        assertEquals(View.VISIBLE, light.getVisibility());
        // The renderer's colour slot 1 is the second slot, the one set from the picker above.
        assertEquals(Color.RED, light.getRenderer().colors[1]);
        assertEquals(1, light.getRenderer().borderType);
        // The border width must equal the setting screen's value exactly, so the delta is 0.
        assertEquals(setting.borderWidth, light.getRenderer().borderWidth, 0);

        tapEffect(panel, R.id.tab3, "snow");
        // Choosing any other effect, here snow, takes the light off the home screen.
        assertEquals(View.GONE, light.getVisibility());
    }

    @Test
    public void aPictureEffectShowsOnlyOnTheScreenChosenForItAsThePagesAreSwiped() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        Workspace workspace = launcher.getWorkspace();
        // A second page is created so the settings screen offers three screens: all, the home page
        // and the second page.
        workspace.getOrCreatePage(1);
        // A 400 by 600 workspace makes the 200 pixel swipes below long enough to change pages.
        workspace.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        workspace.layout(0, 0, 400, 600);
        EffectContainerView panel = openPanel(launcher);
        tapEffect(panel, R.id.tab5, "picture_disc");
        controller.pause();
        PictureEffectSettingActivity setting = Robolectric.buildActivity(PictureEffectSettingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the screens offered: all, the home page, the second page
        setting.screenRecycler.measure(0, 0);
        setting.screenRecycler.layout(0, 0, 1080, 1000);
        setting.screenRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        setting.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();

        ParticleEffectRenderer renderer = launcher.getLiveEffectView().renderer;
        // The renderer shows where the picture stands through flipLeft and flipRight.
        assertTrue(renderer.flipRight);     // faded out on the home page
        // A finger moving from x 300 to 100 swipes to the second page, where the picture was set
        // to show.
        swipe(workspace, 300, 100);
        assertTrue(renderer.flipLeft);
        assertFalse(renderer.flipRight);
        // Swiping back from x 100 to 300 returns to the home page and sets flipRight again.
        swipe(workspace, 100, 300);
        assertTrue(renderer.flipRight);
    }

    /**
     * Sends a full drag at y 300 over 100 ms: down, a move to the midpoint, and up at toX.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    /** Opens the panel's tab and taps the effect of that name on it. */
    private static void tapEffect(EffectContainerView panel, int tab, String name) {
        panel.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The effects page is looked up only after the tab change has settled, so effectsPage
        // finds the new current page.
        tapEffect(effectsPage(panel.findViewById(R.id.viewPager)), name);
    }

    /**
     * Searches the whole adapter, not only the rows on screen. For each position it scrolls there
     * and idles so the row is bound, because findViewHolderForAdapterPosition returns null for
     * rows that are not laid out. It clicks the first row whose text matches, and throws if none
     * does, so a missing name fails the test.
     */
    private static void tapEffect(LiveEffectContainerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && name.contentEquals(((TextView) holder.itemView).getText())) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no effect " + name);
    }

    /** The overview's shape button, as the user taps it: the effects panel it opens. */
    private static EffectContainerView openPanel(Launcher launcher) {
        // The overview is shown first, then its shape button is clicked; the idle lets the panel's
        // posted opening run.
        launcher.showOverviewMode(false);
        launcher.findViewById(R.id.shape_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is added to the drag layer, and the first EffectContainerView child is taken.
        for (int i = 0; i < launcher.getDragLayer().getChildCount(); i++) {
            if (launcher.getDragLayer().getChildAt(i) instanceof EffectContainerView) {
                return (EffectContainerView) launcher.getDragLayer().getChildAt(i);
            }
        }
        throw new AssertionError("no effects panel");
    }

    /** The pager's current page, when it lists effects. */
    private static LiveEffectContainerView effectsPage(ViewPager pager) {
        // A ViewPager keeps the pages next to the current one as children. Without a page margin
        // it places page n at left n times its width, so with a 1080 pixel pager, item 3 is the
        // child whose left is 3240.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page instanceof LiveEffectContainerView && page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (LiveEffectContainerView) page;
            }
        }
        throw new AssertionError("no effects page in sight");
    }
}
