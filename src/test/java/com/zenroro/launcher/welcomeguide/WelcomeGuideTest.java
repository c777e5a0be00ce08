/*
 * Robolectric tests of a first start. The terms screen shows first; accepting it reveals the theme
 * chooser while the drag layer stays hidden. Pressing go removes both screens, shows the drag
 * layer and applies the selected card's theme. The tests also check that the stored state keeps
 * the terms from showing again, and cover the terms screen's help links and exit button.
 */
package com.zenroro.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.theme.IconThemeManager;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.HelpActivity;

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
        // The go button's grandparent is the chooser container, hidden until the terms are
        // accepted.
        assertEquals(View.GONE, ((View) go.getParent().getParent()).getVisibility());

        terms.performClick();
        // Accepting removes the terms view from the hierarchy, not just hides it.
        assertNull(launcher.findViewById(R.id.terms_go));
        assertEquals(View.VISIBLE, ((View) go.getParent().getParent()).getVisibility());
        assertEquals(View.GONE, dragLayer.getVisibility());

        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(launcher.findViewById(R.id.ripple_go));
        assertEquals(View.VISIBLE, dragLayer.getVisibility());
        // The first card, selected by default, sets a system wallpaper bitmap and the rock_music
        // live effect.
        assertNotNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("rock_music", EffectConfig.getEffectName(launcher));

        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        // A second Launcher in the same test sees the first run as done and skips the terms.
        assertNull(again.findViewById(R.id.terms_go));
    }

    @Test
    public void anotherCardTakesTheSelectionAndItsThemeIsApplied() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.findViewById(R.id.terms_go).performClick();
        ViewGroup cards = launcher.findViewById(R.id.item_container);
        // The chooser holds five cards, with the first selected on arrival.
        assertEquals(5, cards.getChildCount());
        assertTrue(cards.getChildAt(0).isSelected());

        cards.getChildAt(1).performClick();
        assertTrue(cards.getChildAt(1).isSelected());
        assertFalse(cards.getChildAt(0).isSelected());
        launcher.findViewById(R.id.ripple_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second card applies the love_lux package, and unlike the first it sets no system
        // wallpaper bitmap.
        assertEquals("com.zenroro.launcher.heart.love_lux", IconThemeManager.getThemePackageName(launcher));
        assertNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void termsLinksOpenTheHelpPagesAndExitLeaves() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        TextView detail = launcher.findViewById(R.id.terms_detail);
        // The terms text holds exactly two clickable spans, read from the text as a Spanned.
        ClickableSpan[] links = ((Spanned) detail.getText()).getSpans(0, detail.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            // Clicking a span starts HelpActivity, and its intent is taken from the launcher's
            // shadow.
            links[i].onClick(detail);
            Intent help = shadowOf(launcher).getNextStartedActivity();
            assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
            assertEquals(101, help.getIntExtra("show_or_hide_title", 0));
            // Both links pass show_or_hide_title 101; switch_webview_select is 206 for the first
            // link and 205 for the second.
            assertEquals(206 - i, help.getIntExtra("switch_webview_select", 0));
        }
        // Exit on the terms screen finishes the launcher.
        launcher.findViewById(R.id.terms_exit).performClick();
        assertTrue(launcher.isFinishing());
    }
}
