/*
 * Tests the wallpaper change panel against a local HTTPS WallpaperServer, started once for the
 * class. The default HttpsURLConnection socket factory is swapped for one from the server's client
 * SSL context, so the app's downloads reach it. One test opens the panel four times by broadcast,
 * waits through awaitWallpaper for each picture to be set, and closes the panel by saving or
 * cancelling. The other test checks the static step that picks an address from a JSON array, and
 * the failure broadcast for a body that is not an array.
 */
package com.zenroro.launcher.wallpaperchange.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import standin.wallpaper.WallpaperServer;
import unnamed.FunctionDelegate;

// The JDK's own TLS talks to the stand-in server; Conscrypt as first provider breaks its EC setup.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class WallpaperChangeTest {

    @BeforeClass
    public static void startWallpaperServer() throws Exception {
        // The server and socket factory are static and shared by every test in the class, so they
        // are set up once before any Launcher is built.
        WallpaperServer.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(WallpaperServer.clientSslContext().getSocketFactory());
    }

    /** Two rounds of change, Next, Save (the second loads the first round's addresses again, whose
     *  pictures Glide keeps), a change left with Cancel, and one more round. */
    @Test
    public void toolboxChangeWallpaperSetsAPictureFromTheWallpaperServerEachTimeThePanelOpens() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // Requests are counted from this starting value, so requests made earlier in the class do
        // not affect the final check.
        int asked = WallpaperServer.requestCount();
        for (String close : new String[] {"save", "save", "cancel", "save"}) {
            // The broadcast is limited to the app's own package and opens the change panel, which
            // fetches and sets a picture.
            app.sendBroadcast(new Intent("uri_change_wallpaper").setPackage(app.getPackageName()));
            Bitmap wallpaper = awaitWallpaper();
            // Every picture this server serves is 64 by 128 pixels.
            assertEquals(64, wallpaper.getWidth());
            assertEquals(128, wallpaper.getHeight());
            if (close.equals("save")) {
                launcher.findViewById(R.id.wallpaper_next_btn).performClick();
                // Next must set a different picture, told apart by its top-left pixel.
                assertNotEquals(wallpaper.getPixel(0, 0), awaitWallpaper().getPixel(0, 0));
            }
            launcher.findViewById(close.equals("save") ? R.id.wallpaper_download_btn : R.id.wallpaper_cancel_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After Save or Cancel the Next button is gone from the hierarchy, so the panel has
            // closed before the next round opens it again.
            assertNull(launcher.findViewById(R.id.wallpaper_next_btn));
        }
        // Over the four rounds the server must have answered exactly seven requests more than at
        // the start.
        assertEquals(asked + 7, WallpaperServer.requestCount());
    }

    /** Waits for the change in progress to set its picture, and answers the wallpaper. */
    private static Bitmap awaitWallpaper() throws Exception {
        // Polls the static Launcher.hasChangedWallpaper flag up to 200 times, 50 ms apart, so for
        // about ten seconds, idling the main looper each time so posted results can run.
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 200 && !Launcher.hasChangedWallpaper; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Launcher.hasChangedWallpaper);
        CountDownLatch set = new CountDownLatch(1);
        // Waits up to five seconds for a task posted through FunctionDelegate to run, so the
        // bitmap is read only after that.
        FunctionDelegate.post(set::countDown, null);
        assertTrue(set.await(5, TimeUnit.SECONDS));
        // The picture is read from the system wallpaper slot recorded by the WallpaperManager
        // shadow.
        Bitmap wallpaper = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        return wallpaper;
    }

    @Test
    public void eachAnswerGivesAnotherPictureThanTheLastOneAndABadAnswerFails() throws Exception {
        // saveWallpaperUrl keeps state between calls, so the order matters: the same two-entry
        // list gives a, then b, then a again. A one-entry list gives its only entry, and an empty
        // list gives null.
        assertEquals("a", WallpaperChangeFragment.saveWallpaperUrl("[\"a\",\"b\"]"));
        assertEquals("b", WallpaperChangeFragment.saveWallpaperUrl("[\"a\",\"b\"]"));
        assertEquals("a", WallpaperChangeFragment.saveWallpaperUrl("[\"a\",\"b\"]"));
        assertEquals("a", WallpaperChangeFragment.saveWallpaperUrl("[\"a\"]"));
        assertNull(WallpaperChangeFragment.saveWallpaperUrl("[]"));

        Application app = RuntimeEnvironment.getApplication();
        // A body that is not a JSON array ends with the failure broadcast, read as the last intent
        // the app sent.
        WallpaperChangeFragment.applyWallpaperUrl(new WallpaperChangeFragment(), app, "<html>busy</html>");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.zenroro.launcher.CHANGE_WALLPAPER_FAILED_ACTION", sent.get(sent.size() - 1).getAction());
    }
}
