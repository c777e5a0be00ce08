package com.welrovan.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
        IconThemeManager.setThemePackageName(context, IconPackFixture.PACKAGE);
        IconThemeManager.setThemeFileName(context, "");

        IconThemeManager manager = new IconThemeManager(true);
        manager.setThemePackage(context, IconThemeManager.getThemePackageName(context));

        assertEquals(IconPackFixture.PACKAGE, manager.getThemePackageName());
        assertEquals("pack_mail", manager.getDrawableName(MAIL));
        assertEquals("pack_day_31", manager.getDrawableName("ComponentInfo{com.example.calendar/com.example.calendar.Main}"));
        assertNotNull(manager.getMaskDrawable());
        assertNotNull(manager.getIconBackgroundDrawable("Mail"));
        assertEquals(0.8f, manager.getScale(), 0.001f);
        assertNull(manager.getDrawableName("ComponentInfo{com.example.other/com.example.other.Main}"));
    }

    @Test
    public void packListForTheEditorMapsDrawablesBackToApps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IconPackFixture.install(context);

        IconThemeManager manager = new IconThemeManager(false);
        manager.setThemePackage(context, IconPackFixture.PACKAGE);

        assertEquals(MAIL, manager.getDrawableName("pack_mail"));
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
            AsyncHelper.executor.submit(() -> { }).get();
            assertEquals(1, server.tally("theme", "love_pink"));
            assertEquals(1, server.tally("third_party_themes", IconPackFixture.LABEL));

            IconThemeManager.setLikeNumMin(storeTheme);
            AsyncHelper.executor.submit(() -> { }).get();
            assertEquals(0, server.tally("theme", "love_pink"));
        } finally {
            server.stop();
        }
    }
}
