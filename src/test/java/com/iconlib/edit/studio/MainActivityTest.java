package com.iconlib.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ListFragment;
import unnamed.StyleEditFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The studio editor as the studio home's new-icon click starts it: the style page's fill and texture pickers. */
    @Test
    public void stylePagePicksTheFillColourAndOpensTheTextureChoice() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.icon_studio_new).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StyleEditFragment page = (StyleEditFragment) editor.getSupportFragmentManager().getFragments().get(0);

        editor.findViewById(R.id.icon_studio_fill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView colours = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(colours).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, page.getStyle().getFill().color);
        assertEquals(Color.RED, ((ColorDrawable) page.fillButton.getBackground()).getColor());

        editor.findViewById(R.id.icon_studio_texture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListFragment textures = (ListFragment) editor.getSupportFragmentManager().findFragmentByTag("ImageSelectDialog");
        assertNotNull(textures.getDialog());
        assertEquals("texture", textures.selectType);
    }
}
