/*
 * Robolectric tests of the home page's galaxy page: its stars hold an add button, an app or a
 * folder, and the page has a theme style, or shape. Most tests act through the launcher's UI: a
 * star is tapped or long-pressed, choose clicks an option by its label in the OptionsPopupView on
 * the drag layer, and the picker's result is fed back with receiveResult. Restart tests destroy
 * the launcher's controller and build a new Launcher, which must read back what LauncherProvider
 * and the page files under the external cache's galaxy_page folder hold. Two @Before hooks mark
 * the welcome as done and wait for, then delete, earlier tests' page saves.
 */
package com.zenroro.launcher.galaxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.ChoseAppsActivity;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.EditInfoActivity;
import com.zenroro.launcher.FolderInfo;
import com.zenroro.launcher.folder.FolderIcon;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.LauncherProvider;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.desktopshape.PageShapeContainerView;
import com.zenroro.launcher.dragndrop.DragLayer;
import com.zenroro.launcher.views.OptionsPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class GalaxyPageTest {
    /**
     * The single test app, installed by install and used as the app put on stars.
     */
    static final ComponentName CHESS = new ComponentName("test.chess", "test.chess.Main");

    /**
     * Registers one launchable activity: a package, the activity with its label, and a
     * MAIN/LAUNCHER filter so the loader lists it.
     */
    static void install(ComponentName cn, String label) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = cn.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = cn.getPackageName();
        shadowOf(context.getPackageManager()).installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.name = cn.getClassName();
        activity.packageName = cn.getPackageName();
        activity.applicationInfo = info.applicationInfo;
        activity.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    /** The first start's welcome screens are done. */
    @Before
    public void welcomeDone() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "pref_first_run_welcome", false);
    }

    /**
     * Earlier tests' page saves, which the pages' worker may finish late and into this test's
     * files, are done, and what they wrote here is gone.
     */
    @Before
    public void earlierPageSavesDone() throws InterruptedException {
        // The wait comes before the delete, so a late save cannot write a file back after the
        // folder is cleared.
        pageSaved();
        java.io.File[] pages = new java.io.File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "galaxy_page").listFiles();
        // listFiles gives null when the folder does not exist, hence the null check in the loop
        // condition.
        for (int i = 0; pages != null && i < pages.length; i++) {
            pages[i].delete();
        }
    }

    /** The pages save on their worker, one task after another: the saves asked for so far are done once this runs. */
    static void pageSaved() throws InterruptedException {
        java.util.concurrent.CountDownLatch saved = new java.util.concurrent.CountDownLatch(1);
        // The countDown is queued on the pages' worker behind any saves already asked for, so it
        // runs only after they finish.
        unnamed.EffectConfig.runAsync(saved::countDown, null);
        // A 30-second limit makes a stuck worker fail the test instead of hanging it.
        assertTrue(saved.await(30, java.util.concurrent.TimeUnit.SECONDS));
    }

    static void idle() {
        // Three alternating passes drain work that hops between the model worker and the main
        // thread.
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorker.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static GalaxyPage homePage(Launcher launcher) {
        // Page 0 is the home page; getOrCreatePage makes sure it exists.
        return launcher.getWorkspace().getOrCreatePage(0).getGalaxyPage();
    }

    /** The menu option with the label, clicked as the user clicks it. */
    public static void choose(Launcher launcher, int label) {
        DragLayer layer = launcher.getDragLayer();
        // Every drag-layer child is checked; only OptionsPopupView children are searched, and each
        // row's TextView text is compared with the label's string.
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof OptionsPopupView) {
                ViewGroup popup = (ViewGroup) layer.getChildAt(i);
                String text = launcher.getString(label);
                for (int j = 0; j < popup.getChildCount(); j++) {
                    if (text.contentEquals(((android.widget.TextView) popup.getChildAt(j)).getText())) {
                        popup.getChildAt(j).performClick();
                        return;
                    }
                }
            }
        }
        // A missing option fails with the label's text rather than a null pointer later.
        throw new AssertionError("no option " + launcher.getString(label));
    }

    @Test
    public void homePageShowsStarsTakesChosenAppsAndKeepsThemAfterARestart() {
        // Chess is installed before launch, so the loader has it when the picker's result names
        // it.
        install(CHESS, "Chess");
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        idle();
        GalaxyPage page = homePage(launcher);
        // A fresh home page has the "color" style and 8 stars, and star 2 shows the add button.
        assertEquals("color", page.getThemeStyle());
        assertEquals(8, page.allStar.size());
        Star star = page.allStar.get(2);
        assertTrue(star.targetView instanceof StarAddView);

        star.targetView.performClick();
        choose(launcher, R.string.star_option_add_apps);
        ShadowActivity shadow = shadowOf(launcher);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(ChoseAppsActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker's answer is a list of flattened component names, each ended by ";".
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_key_apps", CHESS.flattenToString() + ";"));
        idle();
        // Once the app is placed, the star's view is replaced by an app icon whose tag is the new
        // shortcut.
        assertTrue(star.targetView instanceof BubbleTextView);
        ShortcutInfo chess = (ShortcutInfo) star.targetView.getTag();
        assertEquals(CHESS, chess.getTargetComponent());
        // the "color" style puts the app's icon on its icon back: a new bitmap
        assertTrue(chess.iconBitmap != null && chess.iconBitmap != findApp(launcher, CHESS).iconBitmap);

        // The first launcher is torn down before a new one is built, so the star must come back
        // from saved state by its id.
        controller.pause().stop().destroy();
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        Star restored = homePage(again).getStarById(star.starImpl.id);
        assertTrue(restored.targetView instanceof BubbleTextView);
        assertEquals("Chess", ((BubbleTextView) restored.targetView).getText().toString());
    }

    static com.zenroro.launcher.AppInfo findApp(Launcher launcher, ComponentName cn) {
        // A linear scan of the model's all-apps list; returns null when the component is not
        // loaded.
        for (com.zenroro.launcher.AppInfo app : com.zenroro.launcher.LauncherAppState.getInstance(launcher).getModel().mBgAllAppsList.data) {
            if (cn.equals(app.componentName)) {
                return app;
            }
        }
        return null;
    }

    /** Chess saved on star 202 of the home page. */
    static ShortcutInfo chessOnStar() {
        install(CHESS, "Chess");
        // The shortcut is written straight to the provider with container CONTAINER_GALAXY, screen
        // 0 and rank 202, and the tests then find it on the star with id 202.
        ShortcutInfo chess = new ShortcutInfo(new com.zenroro.launcher.AppInfo(CHESS, "Chess"));
        chess.container = ItemInfo.CONTAINER_GALAXY;
        chess.screenId = 0;
        chess.rank = 202;
        LauncherProvider.get(RuntimeEnvironment.getApplication()).insert(chess);
        return chess;
    }

    @Test
    public void appStarMenuEditsTheIconAndTakesTheAppOffTheStar() {
        ShortcutInfo saved = chessOnStar();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        Star star = homePage(launcher).getStarById(202);
        assertTrue(star.targetView instanceof BubbleTextView);

        // a shortcut that carries its icon resource: the editor gets the icon from it
        ((ShortcutInfo) star.targetView.getTag()).iconResource =
                Intent.ShortcutIconResource.fromContext(launcher, R.drawable.ic_galaxy_star_add);
        // A long press opens the app star's menu.
        assertTrue(star.targetView.performLongClick());
        choose(launcher, R.string.star_option_edit_icon);
        assertEquals(EditInfoActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // The same menu's remove option must put the add button back and delete the stored row.
        star.targetView.performLongClick();
        choose(launcher, R.string.star_option_remove_from_star);
        idle();
        assertTrue(star.targetView instanceof StarAddView);
        for (ItemInfo item : LauncherProvider.get(launcher).loadItems()) {
            assertTrue(item.id != saved.id);
        }
    }

    @Test
    public void draggedStarKeepsItsPlaceAfterARestart() throws Exception {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        idle();
        Star star = homePage(launcher).getStarById(203);
        float x = star.starImpl.x;
        int[] at = new int[2];
        star.targetView.getLocationInWindow(at);
        int[] layer = new int[2];
        launcher.getDragLayer().getLocationInWindow(layer);
        // The star's middle in drag-layer coordinates, where the touches are sent.
        float downX = at[0] - layer[0] + star.targetView.getWidth() / 2f;
        float downY = at[1] - layer[1] + star.targetView.getHeight() / 2f;
        // ACTION_DOWN comes before the long click so the drag has a starting touch; four 10 px
        // moves then carry it 40 px right.
        touch(launcher, MotionEvent.ACTION_DOWN, downX, downY);
        assertTrue(star.targetView.performLongClick());
        for (int i = 1; i <= 4; i++) {
            touch(launcher, MotionEvent.ACTION_MOVE, downX + 10 * i, downY);
        }
        touch(launcher, MotionEvent.ACTION_UP, downX + 40, downY);
        float moved = star.starImpl.x;
        // The star's x must have grown with the drag.
        assertTrue(moved > x);
        // The save runs on the pages' worker, so it must finish before the restart reads the page
        // back.
        pageSaved();

        controller.pause().stop().destroy();
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        assertEquals(moved, homePage(again).getStarById(203).starImpl.x, 0.0001f);
    }

    static void touch(Launcher launcher, int action, float x, float y) {
        // Times of 0 are enough for these single events; the event is recycled once dispatched.
        MotionEvent ev = MotionEvent.obtain(0, 0, action, x, y, 0);
        launcher.getDragLayer().dispatchTouchEvent(ev);
        ev.recycle();
    }

    /** A tap, or with held a long press, on the middle of the view, through the drag layer; the menu it opens. */
    static View press(Launcher launcher, View view, boolean held) {
        int[] at = new int[2];
        int[] layer = new int[2];
        view.getLocationInWindow(at);
        launcher.getDragLayer().getLocationInWindow(layer);
        float x = at[0] - layer[0] + view.getWidth() / 2f;
        float y = at[1] - layer[1] + view.getHeight() / 2f;
        touch(launcher, MotionEvent.ACTION_DOWN, x, y);
        // 1000 ms is past the platform's long-press timeout and 50 ms is well under it, giving a
        // long press or a plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(held ? 1000 : 50));
        touch(launcher, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the open options menu, or null when none was opened.
        return find(launcher.getDragLayer(), OptionsPopupView.class);
    }

    @Test
    public void everyHomePageStarTakesTapsAndLongPressesAndTheFirstStartsAppsShowOnTheNextPages() {
        // 20 apps are installed so the first start's apps spill past the home page.
        for (int n = 0; n < 20; n++) {
            com.zenroro.launcher.HomeScreenModelTest.installApp("test.app" + n, "A" + n);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // The desktop guide shown on first start is dismissed before the stars are pressed.
        launcher.findViewById(R.id.desktop_guide_cling).performClick();
        GalaxyPage page = homePage(launcher);
        assertEquals(1, ((ViewGroup) page.getParent()).getChildCount());
        // A19 must be on the workspace, on a page after the home page.
        assertTrue(launcher.getWorkspace().getFirstMatch((info, v) -> info != null && "A19".contentEquals(info.title)) != null);
        for (Star star : page.allStar) {
            assertTrue(press(launcher, star.targetView, false) != null);
            // Menus are closed without animation between presses, so the next press finds its own
            // menu and not the last one.
            com.zenroro.launcher.AbstractFloatingView.closeAllOpenViewsNoAnim(launcher);
        }
        // an app put on a star: a long press on it reaches its menu's Remove from star
        Star star = page.allStar.get(7);
        press(launcher, star.targetView, false);
        choose(launcher, R.string.star_option_add_apps);
        ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        // The picker's answer puts test.app0 on star 7.
        shadowOf(launcher).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_key_apps", "test.app0/test.app0.Main;"));
        idle();
        assertTrue(star.targetView instanceof BubbleTextView);
        press(launcher, star.targetView, true);
        choose(launcher, R.string.star_option_remove_from_star);
        idle();
        assertTrue(star.targetView instanceof StarAddView);
    }

    @Test
    public void removeShapeDialogCancelKeepsTheShapeOkTakesItOff() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        GalaxyPage page = homePage(launcher);
        // Cancel must close the dialog and leave the page's style as it was.
        page.confirmRemoveShapeDialog(launcher);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("color", page.getThemeStyle());

        // OK must take the shape off: the style becomes "none" and no stars are left.
        page.confirmRemoveShapeDialog(launcher);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("none", page.getThemeStyle());
        assertEquals(0, page.allStar.size());
    }

    @Test
    public void settingScreenHidesThePageAppNamesOnOk() {
        chessOnStar();
        // The setting screen is opened for screen 0, the page that chessOnStar fills.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalaxyPageSettingActivity.class)
                .putExtra("GalaxyPage_screenId", 0L);
        GalaxyPageSettingActivity setting = Robolectric.buildActivity(GalaxyPageSettingActivity.class, intent).setup().get();
        android.widget.CheckBox names = setting.findViewById(R.id.show_applicationname);
        assertTrue(names.isChecked());
        // Unchecking the box and pressing OK must return RESULT_OK with the screen id in
        // "gp_screenId".
        names.performClick();
        setting.findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals(0L, shadowOf(setting).getResultIntent().getLongExtra("gp_screenId", -1));

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        BubbleTextView chess = (BubbleTextView) homePage(launcher).getStarById(202).targetView;
        // On the next launch the app's name is drawn with alpha 0, so it does not show.
        assertEquals(0, android.graphics.Color.alpha(chess.getCurrentTextColor()));
    }

    static void tapRow(ChoseAppsActivity chose, String title) {
        android.widget.ListView list = chose.findViewById(R.id.appList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter and clicked when its AppInfo title matches;
            // several rows with the same title are all clicked.
            View row = list.getAdapter().getView(i, null, list);
            if (title.contentEquals(((com.zenroro.launcher.AppInfo) row.getTag()).title)) {
                row.performClick();
            }
        }
    }

    @Test
    public void folderChosenForAStarTakesItShowsItsAppsNeedsTwoAndLeavesTheStarToTheLastOneLeft() {
        install(CHESS, "Chess");
        ComponentName go = new ComponentName("test.go", "test.go.Main");
        install(go, "Go");
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        idle();
        // Star 204 starts empty, and a folder is chosen for it from its menu.
        Star star = homePage(launcher).getStarById(204);
        star.targetView.performClick();
        choose(launcher, R.string.star_option_add_folder);
        ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        ChoseAppsActivity chose = Robolectric.buildActivity(ChoseAppsActivity.class, picker.intent).setup().get();
        tapRow(chose, "Chess");
        // With one app checked, Done must not finish the picker; a folder needs two.
        chose.findViewById(R.id.done).performClick();
        assertFalse(chose.isFinishing());
        tapRow(chose, "Go");
        chose.findViewById(R.id.done).performClick();
        // The picker's own result code and intent are passed back to the launcher.
        shadowOf(launcher).receiveResult(picker.intent, shadowOf(chose).getResultCode(), shadowOf(chose).getResultIntent());
        idle();
        // The star's view is now a FolderIcon holding both apps.
        FolderIcon folder = (FolderIcon) star.targetView;
        assertEquals(2, ((FolderInfo) folder.getTag()).contents.size());
        // Opened at once, the folder shows them.
        folder.performClick();
        // Opened at once after creation, the folder's content must already list both items.
        assertEquals(2, folder.getFolder().mContent.getItemCount());

        // Go unchecked in the folder's Add apps: as the folder closes, Chess takes the star, also after a restart.
        com.zenroro.launcher.folder.AppsSelectActivityTest.pick(launcher, folder.getFolder(), "Go");
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        idle();
        // As the folder closes with one app left, that app, Chess, takes the star; the restart
        // below checks that this was saved.
        assertEquals(CHESS, ((ShortcutInfo) star.targetView.getTag()).getTargetComponent());
        controller.pause().stop().destroy();
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        assertEquals(CHESS, ((ShortcutInfo) homePage(again).getStarById(204).targetView.getTag()).getTargetComponent());
    }

    static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search: the view itself if it matches, otherwise the first match among its
        // children in order, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void shapeTappedInTheShapePagesShowsOnThePageTillTheUserLeavesThem() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        GalaxyPage page = homePage(launcher);
        // Star 0's menu opens the shape pages.
        page.allStar.get(0).targetView.performClick();
        choose(launcher, R.string.star_option_change_shape);
        idle();
        PageShapeContainerView shapes = find(launcher.getDragLayer(), PageShapeContainerView.class);
        String planet = launcher.getString(R.string.path_shape_love_planet);
        // The shape is picked by its label; the tap goes to the item's fl_item view.
        for (int i = 0; i < shapes.getChildCount(); i++) {
            View item = shapes.getChildAt(i);
            if (planet.contentEquals(((android.widget.TextView) item.findViewById(R.id.tv_item)).getText())) {
                item.findViewById(R.id.fl_item).performClick();
            }
        }
        // While the shape pages are open, the tapped shape shows on the page: "love_planet" with 3
        // stars.
        assertEquals("love_planet", page.getThemeStyle());
        assertEquals(3, page.allStar.size());

        // Leaving the shape pages through the back button restores the page's own style and its 8
        // stars.
        launcher.findViewById(R.id.iv_back).performClick();
        idle();
        assertEquals("color", page.getThemeStyle());
        assertEquals(8, page.allStar.size());

        // Remove shape from the star menu sets the style to "none".
        page.allStar.get(0).targetView.performClick();
        choose(launcher, R.string.star_option_remove_shape);
        assertEquals("none", page.getThemeStyle());
    }

    @Test
    public void addAppsShowsTheStarsAppsCheckedPutsNewOnesOnTheTappedStarAndFreesUncheckedOnes() {
        // Chess starts saved on star 202.
        chessOnStar();
        ComponentName go = new ComponentName("test.go", "test.go.Main");
        install(go, "Go");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        GalaxyPage page = homePage(launcher);
        page.getStarById(203).targetView.performClick();
        choose(launcher, R.string.star_option_add_apps);
        ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        // The picker is handed the apps already on stars, in "bound_selected_apps", so it can show
        // them checked.
        assertEquals(java.util.Collections.singletonList(CHESS),
                picker.intent.getParcelableArrayListExtra("bound_selected_apps"));
        // The answer lists only Go: the unchecked Chess must leave star 202, and Go goes on the
        // tapped star 203.
        shadowOf(launcher).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_key_apps", go.flattenToString() + ";"));
        idle();
        assertTrue(page.getStarById(202).targetView instanceof StarAddView);
        assertEquals(go, ((ShortcutInfo) page.getStarById(203).targetView.getTag()).getTargetComponent());
    }

    @Test
    public void unreadableSavedPageGetsTheDefaultStars() throws Exception {
        // Page 0's save file is overwritten with three bytes that do not form a page, before the
        // launcher starts.
        java.io.File saved = new java.io.File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "galaxy_page/0");
        saved.getParentFile().mkdirs();
        java.nio.file.Files.write(saved.toPath(), new byte[]{10, 99, 1});
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // The launcher must fall back to the default page: the "color" style and 8 stars.
        assertEquals("color", homePage(launcher).getThemeStyle());
        assertEquals(8, homePage(launcher).allStar.size());
    }
}
