/*
 * Exercises icon theme loading and theme votes. Themes come either from packs that IconPackFixture
 * builds and installs, or from the launcher's own themes. Each test makes a fresh manager and
 * calls setThemePackage with a package name. It then reads back the drawable mapping, mask,
 * background and scale, or the appfilter name for built-in themes. The constructor flag sets the
 * mapping direction: true maps component strings to drawable names, and false maps drawable names
 * back to component strings.
 */
package com.welrovan.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.feedback.VoteServer;
import unnamed.AsyncHelper;
import unnamed.ThemeInfo;

@RunWith(RobolectricTestRunner.class)
public class IconThemeManagerTest {
    private static final String MAIL = "ComponentInfo{com.example.mail/com.example.mail.MainActivity}";

    @Test
    public void chosenIconPackIsLoadedFromTheInstalledPack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IconPackFixture.install(context);
        // The manager below loads whatever package the preferences name, read back through
        // getThemePackageName.
        IconThemeManager.setThemePackageName(context, IconPackFixture.PACKAGE);
        IconThemeManager.setThemeFileName(context, "");

        IconThemeManager manager = new IconThemeManager(true);
        manager.setThemePackage(context, IconThemeManager.getThemePackageName(context));

        assertEquals(IconPackFixture.PACKAGE, manager.getThemePackageName());
        assertEquals("pack_mail", manager.getDrawableName(MAIL));
        // A calendar component maps to a day drawable, pack_day_31 in this pack.
        assertEquals("pack_day_31", manager.getDrawableName("ComponentInfo{com.example.calendar/com.example.calendar.Main}"));
        assertNotNull(manager.getMaskDrawable());
        assertNotNull(manager.getIconBackgroundDrawable("Mail"));
        // The scale comes from the pack and is compared within 0.001.
        assertEquals(0.8f, manager.getScale(), 0.001f);
        // Components the pack does not list give null, not a default drawable.
        assertNull(manager.getDrawableName("ComponentInfo{com.example.other/com.example.other.Main}"));
    }

    @Test
    public void packListForTheEditorMapsDrawablesBackToApps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IconPackFixture.install(context);

        IconThemeManager manager = new IconThemeManager(false);
        manager.setThemePackage(context, IconPackFixture.PACKAGE);

        // With the flag false, the same appfilter entry is looked up from the drawable side and
        // returns the component string.
        assertEquals(MAIL, manager.getDrawableName("pack_mail"));
    }

    @Test
    public void packWithAMaskTagWithoutPictureStillLoadsItsIcons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IconPackFixture.install(context, "com.example.masklesspack", IconPackFixture.build("src/test/iconpack-maskless"));

        // Loaded on its own thread, so that a load that never ends fails the test.
        IconThemeManager manager = new IconThemeManager(true);
        // The thread is a daemon so a stuck load cannot keep the JVM running. join waits at most
        // 30 s, and isAlive then tells whether the load ended.
        Thread load = new Thread(() -> manager.setThemePackage(context, "com.example.masklesspack"));
        load.setDaemon(true);
        load.start();
        load.join(30000);
        assertFalse(load.isAlive());
        assertEquals("pack_mail", manager.getDrawableName(MAIL));
        // The mask tag has no picture, so there is no mask drawable, yet the icon entries still
        // load.
        assertNull(manager.getMaskDrawable());
    }

    @Test
    public void packWithItsAppfilterAsARawResourceIsLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IconPackFixture.install(context, "com.example.rawpack", IconPackFixture.build("src/test/iconpack-raw"));

        IconThemeManager manager = new IconThemeManager(true);
        // Here the appfilter ships as a raw resource, and the same mapping comes out.
        manager.setThemePackage(context, "com.example.rawpack");

        assertEquals("pack_mail", manager.getDrawableName(MAIL));
    }

    @Test
    public void builtInAndNotInstalledThemesReadTheLaunchersOwnAppfilters() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        IconThemeManager byDefault = new IconThemeManager(true);
        // With no theme chosen, the default is the launcher's own package with the round
        // appfilter, and it is not read from a zip.
        byDefault.setThemePackage(context, IconThemeManager.getThemePackageName(context));
        assertEquals(context.getPackageName(), byDefault.getThemePackageName());
        assertEquals("appfilter_android_o_round", byDefault.getAppFilter());
        assertFalse(byDefault.mIsZipTheme);

        IconThemeManager square = new IconThemeManager(true);
        // A built-in theme name selects its appfilter without any installed package.
        square.setThemePackage(context, "com.oro.launcher.o.square");
        assertEquals("appfilter_android_square", square.getAppFilter());

        // A theme that is no installed package is a theme folder: the launcher's own appfilter,
        // with pictures from the theme folder.
        IconThemeManager folder = new IconThemeManager(true);
        folder.setThemePackage(context, "com.zenroro.launcher.heart.love_simple");
        assertEquals(context.getPackageName(), folder.getThemePackageName());
        assertEquals("appfilter_android_l", folder.getAppFilter());
        // The folder theme sets mIsZipTheme and has no mask.
        assertTrue(folder.mIsZipTheme);
        assertNull(folder.getMaskDrawable());
    }

    @Test
    public void likeAndUnlikeVotesReachTheVoteServer() throws Exception {
        VoteServer server = VoteServerFixture.start();
        try {
            ThemeInfo storeTheme = new ThemeInfo();
            storeTheme.name = "love_pink";
            storeTheme.sourceUrl = "https://downloads.example/love_pink.zip";
            ThemeInfo pack = new ThemeInfo();
            pack.thirdPartyName = IconPackFixture.LABEL;

            IconThemeManager.setLikeNumAdd(storeTheme);
            IconThemeManager.setLikeNumAdd(pack);
            // Waiting for an empty task on the helper's executor lets the votes queued before it
            // finish before the tallies are read, provided the executor runs its tasks in order.
            AsyncHelper.executor.submit(() -> { }).get();
            assertEquals(1, server.tally("theme", "love_pink"));
            // A store theme is counted under "theme" by its name, and a third-party pack under
            // "third_party_themes" by its label.
            assertEquals(1, server.tally("third_party_themes", IconPackFixture.LABEL));

            IconThemeManager.setLikeNumMin(storeTheme);
            AsyncHelper.executor.submit(() -> { }).get();
            // The unlike takes the count from 1 back to 0.
            assertEquals(0, server.tally("theme", "love_pink"));
        } finally {
            // Stopping in finally frees the server's port even when an assertion fails.
            server.stop();
        }
    }
}
