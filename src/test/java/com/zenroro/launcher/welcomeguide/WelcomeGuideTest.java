package com.zenroro.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EffectConfig;

@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideTest {

    @Test
    public void firstStartShowsTermsThenThemeChooserThenAppliesTheChosenTheme() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View terms = launcher.findViewById(R.id.terms_go);
        View go = launcher.findViewById(R.id.ripple_go);
        View dragLayer = launcher.findViewById(R.id.drag_layer);
        assertNotNull(terms);
        assertEquals(View.VISIBLE, ((View) terms.getParent()).getVisibility());
        assertEquals(View.GONE, ((View) go.getParent().getParent()).getVisibility());

        terms.performClick();
        assertNull(launcher.findViewById(R.id.terms_go));
        assertEquals(View.VISIBLE, ((View) go.getParent().getParent()).getVisibility());
        assertEquals(View.GONE, dragLayer.getVisibility());

        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(launcher.findViewById(R.id.ripple_go));
        assertEquals(View.VISIBLE, dragLayer.getVisibility());
        assertNotNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("rock_music", EffectConfig.getEffectName(launcher));

        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        assertNull(again.findViewById(R.id.terms_go));
    }
}
