package com.zenroro.launcher.wallpaperchange.fragment;

import static org.junit.Assert.assertEquals;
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

import javax.net.ssl.HttpsURLConnection;

import standin.wallpaper.WallpaperServer;

// The JDK's own TLS talks to the stand-in server; Conscrypt as first provider breaks its EC setup.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class WallpaperChangeTest {

    @BeforeClass
    public static void startWallpaperServer() throws Exception {
        WallpaperServer.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(WallpaperServer.clientSslContext().getSocketFactory());
    }

    @Test
    public void toolboxChangeWallpaperSetsAPictureFromTheWallpaperServer() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("uri_change_wallpaper").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(launcher.findViewById(R.id.wallpaper_next_btn));
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(app);
        Bitmap wallpaper = null;
        for (int i = 0; i < 200 && (wallpaper == null || !Launcher.hasChangedWallpaper); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            wallpaper = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        }
        assertNotNull(wallpaper);
        assertEquals(64, wallpaper.getWidth());
        assertEquals(128, wallpaper.getHeight());
        assertTrue(Launcher.hasChangedWallpaper);
        assertEquals(1, WallpaperServer.requestCount());
    }

    @Test
    public void eachAnswerGivesAnotherPictureThanTheLastOneAndABadAnswerFails() throws Exception {
        assertEquals("a", WallpaperChangeFragment.saveWallpaperUrl("[\"a\",\"b\"]"));
        assertEquals("b", WallpaperChangeFragment.saveWallpaperUrl("[\"a\",\"b\"]"));
        assertEquals("a", WallpaperChangeFragment.saveWallpaperUrl("[\"a\",\"b\"]"));
        assertEquals("a", WallpaperChangeFragment.saveWallpaperUrl("[\"a\"]"));
        assertNull(WallpaperChangeFragment.saveWallpaperUrl("[]"));

        Application app = RuntimeEnvironment.getApplication();
        WallpaperChangeFragment.applyWallpaperUrl(new WallpaperChangeFragment(), app, "<html>busy</html>");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.zenroro.launcher.CHANGE_WALLPAPER_FAILED_ACTION", sent.get(sent.size() - 1).getAction());
    }
}
