/*
 * Each test reaches the store the way a user does, launcher then settings then store, through
 * openStore, replaying every started intent with started(). Before opening, tests write the
 * store's JSON configs under Logger2.baseDir, and downloads come from a loopback HttpServer on a
 * free port. The tests cover liking a theme, downloading and applying two zipped themes and
 * checking the app icon's pixels, the wallpaper tab's pages and categories, downloading and
 * setting a wallpaper, the live wallpaper page, and refreshing after a theme is applied. Files on
 * disk, default preferences and the static storeScreen are shared across tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The store's theme and wallpaper tabs, opened from the settings' theme tile. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabsTest {

    private static void idle() {
        // Runs every task queued on the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(android.app.Activity from, Class<?> screen) {
        Intent intent;
        // Started intents are taken from the activity's queue in order; intents for other screens
        // are dropped and cannot be seen by a later call. When the queue runs out, the test fails
        // with an AssertionError naming the screen.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + screen.getName());
    }

    /** The store screen last opened. */
    private static org.robolectric.android.controller.ActivityController<KKStoreTabHostActivity> storeScreen;

    /** Settings' theme tile opens the store. */
    private static KKStoreTabHostActivity openStore() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The settings button is clicked with a throwaway view; the launcher must then start
        // SettingsActivity.
        launcher.onClickSettingsButton(new View(launcher));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(launcher, SettingsActivity.class)).setup().get();
        // Runs the work settings posted while starting before its theme tile is clicked.
        idle();
        settings.findViewById(R.id.setting_header_pane_theme).performClick();
        storeScreen = Robolectric.buildActivity(KKStoreTabHostActivity.class, started(settings, KKStoreTabHostActivity.class)).setup();
        return storeScreen.get();
    }

    /** The store saved a config (version 3) of two wallpapers, or three when more. */
    private static void saveConfig(String firstUrl, boolean more) throws Exception {
        // A version 3 config in the store's folder; the URLs other than the first point at port 1
        // on loopback, which no test here serves.
        File config = new File(Logger2.baseDir, "wallpaper_config.json");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("{\"version_code\":3,\"wallpapers\":[{\"name\":\"rose\",\"category\":\"Love\",\"url\":\""
                + firstUrl + "\"},{\"name\":\"sky\",\"category\":\"Nature\",\"url\":\"http://127.0.0.1:1/sky.jpg\"}"
                + (more ? ",{\"name\":\"sea\",\"category\":\"Nature\",\"url\":\"http://127.0.0.1:1/sea.jpg\"}" : "") + "]}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The store opens on its wallpaper tab. */
    private static WallpaperStoreFragment openWallpaperTab(String firstUrl) throws Exception {
        saveConfig(firstUrl, false);
        KKStoreTabHostActivity store = openStore();
        // The wallpaper tab is found in the tab bar by its "WALLPAPER" tag.
        store.tabBar.findViewWithTag("WALLPAPER").performClick();
        idle();
        // The tab's fragment is the one now in store_content.
        return (WallpaperStoreFragment) store.getSupportFragmentManager().findFragmentById(R.id.store_content);
    }

    @Test
    public void theHeartOfAThemeInTheStoresListLikesItThenTakesTheLikeBack() throws Exception {
        File config = new File(Logger2.baseDir, "theme_config.json");
        config.getParentFile().mkdirs();
        // A single theme, which starts with no likes.
        Files.write(config.toPath(), "{\"themes\":[{\"theme_name\":\"Pink Heart\"}]}".getBytes(StandardCharsets.UTF_8));
        KKStoreTabHostActivity store = openStore();
        android.widget.ListView themes = (android.widget.ListView) store.content.getChildAt(0);
        // The row is built straight from the adapter, without a layout pass.
        View row = themes.getAdapter().getView(0, null, themes);
        android.widget.TextView count = row.findViewById(R.id.theme_like_num);
        assertEquals("0", count.getText().toString());

        // One click on the heart likes the theme: the count shows 1 and IconThemeManager reports
        // it as liked.
        row.findViewById(R.id.theme_like).performClick();
        assertEquals("1", count.getText().toString());
        assertTrue(com.welrovan.theme.IconThemeManager.getThemeIsLike(store, "Pink Heart"));
        // The row is built again so the second click starts from the stored like, and then takes
        // it back.
        row = themes.getAdapter().getView(0, null, themes);
        row.findViewById(R.id.theme_like).performClick();
        assertEquals("0", ((android.widget.TextView) row.findViewById(R.id.theme_like_num)).getText().toString());
        assertFalse(com.welrovan.theme.IconThemeManager.getThemeIsLike(store, "Pink Heart"));
    }

    /** A loopback server that answers path with body. */
    private static HttpServer serve(String path, byte[] body) throws Exception {
        // Port 0 lets the system pick a free port, which tests read back from getAddress; a
        // backlog of 0 leaves the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            // The response length is sent before the body; closing the body stream ends the
            // exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** A theme's archive: a wallpaper, and an icon back, a mask that cuts away the app's picture and,
     *  when not 0, a cover, each of one colour. */
    private static byte[] themeZip(int back, int cover) throws Exception {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("wallpaper.png"));
            // Per picture: iconback takes back, iconmask is opaque black and iconupon takes cover;
            // a cover of 0 stops after the first two.
            int[] colours = {back, 0xFF000000, cover};
            for (int i = 0; i < (cover == 0 ? 2 : 3); i++) {
                out.putNextEntry(new java.util.zip.ZipEntry(new String[]{"iconback", "iconmask", "iconupon"}[i] + ".png"));
                // Each picture is an 8 by 8 bitmap of one colour, written as PNG into its zip
                // entry.
                android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
                picture.eraseColor(colours[i]);
                picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return zip.toByteArray();
    }

    /** The middle pixel of the icon that the launcher shows for an app. */
    private static int iconMiddle(android.content.Context context, String pkg) {
        // Runs the model's worker looper first, so icon updates from a theme change are done
        // before the pixel is read.
        shadowOf(com.zenroro.launcher.LauncherModel.sWorker.getLooper()).idle();
        for (com.zenroro.launcher.AppInfo app : com.zenroro.launcher.LauncherAppState.getInstance(context).getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().equals(pkg)) {
                // The pixel at half the icon bitmap's width and height.
                return app.iconBitmap.getPixel(app.iconBitmap.getWidth() / 2, app.iconBitmap.getHeight() / 2);
            }
        }
        throw new AssertionError(pkg + " is not among the launcher's apps");
    }

    /** Two store themes downloaded and applied in turn: the app icons take each theme's back, mask
     *  and cover; the second theme has no cover. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTappedStoreThemeOpensItsDownloadScreenWhichDownloadsUnpacksAndAppliesIt() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.ComponentName mail = new android.content.ComponentName("com.example.mail", "com.example.mail.Main");
        // A launchable activity is registered with a MAIN and LAUNCHER filter so it appears among
        // the launcher's apps.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        android.content.IntentFilter launchable = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, launchable);
        // Sky has a blue back and a red cover; Sea has a green back and no cover.
        HttpServer sky = serve("/sky.zip", themeZip(0xFF1E88E5, 0xFFE53935));
        HttpServer sea = serve("/sea.zip", themeZip(0xFF43A047, 0));
        try {
            new File(Logger2.baseDir).mkdirs();
            // Each theme_url carries its own server's port.
            Files.write(new File(Logger2.baseDir, "theme_config.json").toPath(), ("{\"themes\":[{\"theme_name\":\"Sky\",\"theme_url\":\"http://127.0.0.1:"
                    + sky.getAddress().getPort() + "/sky.zip\"},{\"theme_name\":\"Sea\",\"theme_url\":\"http://127.0.0.1:"
                    + sea.getAddress().getPort() + "/sea.zip\"}]}").getBytes(StandardCharsets.UTF_8));
            KKStoreTabHostActivity store = openStore();
            // The app's own icon, read before any theme is applied.
            int own = iconMiddle(context, "com.example.mail");
            // Sky: its cover over the app's picture; Sea: its back where the mask cut the picture away.
            int[] middles = {0xFFE53935, 0xFF43A047};
            for (int i = 0; i < 2; i++) {
                android.widget.ListView themes = (android.widget.ListView) store.content.getChildAt(0);
                // A click on row i must start ThemeDownloadActivity.
                themes.getAdapter().getView(i, null, themes).performClick();
                com.welrovan.theme.store.ThemeDownloadActivity download = Robolectric.buildActivity(com.welrovan.theme.store.ThemeDownloadActivity.class,
                        started(store, com.welrovan.theme.store.ThemeDownloadActivity.class)).setup().get();
                download.downloadButton.performClick();
                // Waits until the button's state is 2, for at most 200 rounds of 20 ms, about 4 s;
                // each round idles the main looper so the download's callbacks run.
                for (int t = 0; t < 200 && download.downloadButton.state != 2; t++) {
                    Thread.sleep(20);
                    idle();
                }
                // When the wait ends, the button's text must be the apply string.
                assertEquals(download.getString(R.string.apply), download.downloadButton.getText().toString());
                // The archive must be unpacked into a folder named after the theme's title.
                assertTrue(new File(Logger2.baseDir, download.themeInfo.title + "/iconback.png").exists());

                // A second click applies the theme.
                download.downloadButton.performClick();
                idle();
                // The icon cache's theme must now be a zip theme, and the saved theme file name
                // must be the title.
                assertTrue(com.zenroro.launcher.LauncherAppState.getInstance(download).getIconCache().getThemeUtil().mIsZipTheme);
                assertEquals(download.themeInfo.title, com.welrovan.theme.IconThemeManager.getThemeFileName(download));
                assertEquals(middles[i], iconMiddle(context, "com.example.mail"));
            }
            // The app's own middle pixel differs from both expected colours, so equal pixels above
            // show each theme's effect.
            assertNotEquals(own, middles[0]);
            assertNotEquals(own, middles[1]);
        } finally {
            // Stops both servers at once, also when an assertion failed.
            sky.stop(0);
            sea.stop(0);
        }
    }

    @Test
    public void theWallpaperTabListsTheLatestWallpapersAndTheirCategoriesAndItsTitlesTurnThePages() throws Exception {
        // Nothing is downloaded here, so the first URL is never served.
        WallpaperStoreFragment store = openWallpaperTab("http://127.0.0.1:1/rose.jpg");
        assertEquals(0, store.viewPager.getCurrentItem());
        assertEquals(2, store.latestView.adapter.getCount());
        assertEquals(2, store.categoryView.adapter.getCount());
        // The config's version 3 is saved as new_wallpaper_version and newWallpapers turns true.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(store.getContext()).getInt("new_wallpaper_version", 0));
        assertTrue(store.viewModel.newWallpapers.getValue());

        // Each title click turns the pager to that title's index and marks the title selected.
        store.tabLayout.getChildAt(2).performClick();
        assertEquals(2, store.viewPager.getCurrentItem());
        assertTrue(store.tabLayout.getChildAt(2).isSelected());
        store.tabLayout.getChildAt(1).performClick();
        assertEquals(1, store.viewPager.getCurrentItem());
        store.tabLayout.getChildAt(0).performClick();
        assertEquals(0, store.viewPager.getCurrentItem());

        GridView categories = (GridView) store.categoryView.getChildAt(0);
        // Category item 1 must be Nature, which lists only "sky".
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        Intent category = started(store.getActivity(), WallpaperEachCategoryActivity.class);
        WallpaperEachCategoryActivity nature = Robolectric.buildActivity(WallpaperEachCategoryActivity.class, category).setup().get();
        assertEquals(1, nature.wallpapers.size());
        assertEquals("sky", ((WallpaperItem) nature.wallpapers.get(0)).name);
    }

    @Test
    public void aTappedStoreWallpaperIsDownloadedWithItsProgressShownThenSet() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 4 by 4 PNG is served under the name rose.jpg; only that bytes arrive and a bitmap is
        // set is checked.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = serve("/rose.jpg", png.toByteArray());
        try {
            WallpaperStoreFragment store = openWallpaperTab("http://127.0.0.1:" + server.getAddress().getPort() + "/rose.jpg");
            GridView latest = (GridView) store.latestView.getChildAt(0);
            latest.performItemClick(latest.getAdapter().getView(0, null, latest), 0, 0);
            WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class,
                    started(store.getActivity(), WallpaperSetActivity.class)).setup().get();
            android.view.ViewGroup frame = (android.view.ViewGroup) ((android.view.ViewGroup) set.findViewById(android.R.id.content)).getChildAt(0);
            // Clicks the last child of the screen's root frame, which starts the download and set.
            frame.getChildAt(frame.getChildCount() - 1).performClick();
            // Waits until the screen finishes, for at most 200 rounds of 20 ms, idling the main
            // looper each round.
            for (int i = 0; i < 200 && !set.isFinishing(); i++) {
                Thread.sleep(20);
                idle();
            }
            // Progress must have reached 100 and the bar be hidden, the file saved under the local
            // wallpaper folder, the system wallpaper set, and the URL's download listener removed.
            assertEquals(100, set.progressBar.getProgress());
            assertEquals(View.GONE, set.progressBar.getVisibility());
            assertTrue(new File(ScreenDimensions.localWallpaperDir(), "rose.jpg").exists());
            assertNotNull(shadowOf(WallpaperManager.getInstance(set)).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertFalse(DownloadListeners.listeners.containsKey("http://127.0.0.1:" + server.getAddress().getPort() + "/rose.jpg"));
        } finally {
            server.stop(0);
            // Deleted so later tests do not find this file.
            new File(ScreenDimensions.localWallpaperDir(), "rose.jpg").delete();
        }
    }

    @Test
    public void theLiveWallpaperPagePicksFromTheGalleryOrSetsAPictureOrALiveWallpaper() throws Exception {
        String wallpapers = KKStoreTabHostActivity.sdPath + "/.ThemePlay/wallpaper/";
        new File(wallpapers + "thumb").mkdirs();
        // the store folder's path is kept across tests: thumbnails other tests left are removed
        for (File left : new File(wallpapers + "thumb").listFiles()) {
            left.delete();
        }
        new File(wallpapers + "LiveWallpaper/stars").mkdirs();
        // Empty files: a thumbnail and a picture for rose, and a thumbnail and background for the
        // stars live wallpaper.
        for (String file : new String[]{"thumb/rose.png", "rose.jpg", "thumb/particlestars.png", "LiveWallpaper/stars/background.jpg"}) {
            new File(wallpapers + file).createNewFile();
        }
        WallpaperStoreFragment store = openWallpaperTab("http://127.0.0.1:1/rose.jpg");
        store.tabLayout.getChildAt(1).performClick();
        GridView mine = (GridView) store.tabView.getChildAt(0);
        // Three items are expected: the gallery entry, the stars live wallpaper and rose, in that
        // order as the clicks below show.
        assertEquals(3, mine.getAdapter().getCount());
        org.robolectric.shadows.ShadowActivity host = shadowOf(store.getActivity());

        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        // The first item opens the system photo picker for a result.
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, host.getNextStartedActivityForResult().intent.getAction());

        mine.performItemClick(mine.getAdapter().getView(1, null, mine), 1, 1);
        Intent live = host.getNextStartedActivity();
        // The live item asks to change the live wallpaper to ParticleWallpaperServices, and saves
        // the background's path relative to sdPath under KEY_PARTICLE.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.getAction());
        assertEquals(com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices.class.getName(),
                ((android.content.ComponentName) live.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
        assertEquals(".ThemePlay/wallpaper/LiveWallpaper/stars/background.jpg",
                LiveWallpaperStateFlows.prefs(store.getContext()).getString(LiveWallpaperStateFlows.KEY_PARTICLE, null));

        mine.performItemClick(mine.getAdapter().getView(2, null, mine), 2, 2);
        org.robolectric.shadows.ShadowActivity.IntentForResult set = host.getNextStartedActivityForResult();
        assertEquals(WallpaperSetActivity.class.getName(), set.intent.getComponent().getClassName());
        // The picture item opens WallpaperSetActivity for request code 1, with the local file as
        // its data.
        assertEquals(new File(wallpapers + "rose.jpg").getPath(), set.intent.getData().getPath());
        assertEquals(1, set.requestCode);
    }

    @Test
    public void aThemeAppliedWhileTheStoreIsOpenRefreshesItsPagesOnceAndAlreadySeenWallpapersAreNotNew() throws Exception {
        // Version 3 is marked as seen before opening, so the same version in the config is not
        // new.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putInt("new_wallpaper_version", 3).commit();
        WallpaperStoreFragment store = openWallpaperTab("http://127.0.0.1:1/rose.jpg");
        assertFalse(store.viewModel.newWallpapers.getValue());
        // a theme applied earlier in this process reaches the observer at once: that refresh is done first
        storeScreen.pause().stop().restart().start().resume();
        // The config now lists three wallpapers, but a plain pause and resume must not reload it:
        // latest keeps 2.
        saveConfig("http://127.0.0.1:1/rose.jpg", true);
        storeScreen.pause().stop().restart().start().resume();
        assertEquals(2, store.latestView.adapter.getCount());

        // An applied theme flags a refresh; the next resume reloads once, with 3 latest and still
        // 2 categories, and clears needsRefresh.
        ThemeStore.appliedTheme.send(new ThemeItem());
        idle();
        storeScreen.pause().stop().restart().start().resume();
        assertEquals(3, store.latestView.adapter.getCount());
        assertEquals(2, store.categoryView.adapter.getCount());
        assertFalse(store.needsRefresh);
    }
}
