/*
 * Robolectric tests for the studio editor activity. One test reaches the editor through the home
 * screen's new-icon button and the intent that click starts, then works the style page's fill
 * colour list and texture button. The other starts the editor directly and picks an app from the
 * icon preview grid. After each step that shows a dialog or fragment, the main looper is idled
 * before the result is read, because fragment commits and dialog shows are posted.
 */
package com.iconlib.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppInfo2;
import unnamed.IconPreviewFragment;
import unnamed.ListFragment;
import unnamed.StyleEditFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The studio editor as the studio home's new-icon click starts it: the style page's fill and texture pickers. */
    @Test
    public void stylePagePicksTheFillColourAndOpensTheTextureChoice() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.icon_studio_new).performClick();
        // getNextStartedActivity returns the intent the click asked to start, so the editor is
        // built with the same extras it would get in the app.
        Intent intent = shadowOf(home).getNextStartedActivity();
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Takes the first fragment held by the editor's manager as the style page; the cast fails
        // if another fragment comes first.
        StyleEditFragment page = (StyleEditFragment) editor.getSupportFragmentManager().getFragments().get(0);

        editor.findViewById(R.id.icon_studio_fill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView colours = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Taps the third entry (index 2) of the colour list, which the test expects to be
        // Color.RED. This is checked both in the page's style model and in the button's background
        // drawable.
        shadowOf(colours).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, page.getStyle().getFill().color);
        assertEquals(Color.RED, ((ColorDrawable) page.fillButton.getBackground()).getColor());

        editor.findViewById(R.id.icon_studio_texture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The texture picker is found by its tag and must be showing as a dialog; its selectType
        // names the kind of image it lists.
        ListFragment textures = (ListFragment) editor.getSupportFragmentManager().findFragmentByTag("ImageSelectDialog");
        assertNotNull(textures.getDialog());
        assertEquals("texture", textures.selectType);
    }

    /** The editor's choose-app button: the icon preview lists the launchable apps; the tapped one is the editor's app. */
    @Test
    public void thePickedAppBecomesTheEditorsApp() {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        editor.findViewById(R.id.icon_studio_choose_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IconPreviewFragment preview = (IconPreviewFragment) editor.getSupportFragmentManager().findFragmentByTag("IconPreviewFragment");
        RecyclerView grid = preview.binding.recyclerView;
        // The exact 1000 by 1000 measure and layout create the grid's rows, so position 0 has a
        // view holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        // Reads the first app from the editor's own iconItems live data, which is the list the
        // grid shows, so the same object can be compared after the tap.
        AppInfo2 first = (AppInfo2) editor.iconItems.getValue().get(0);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame checks identity: the tapped app object itself must become appState's value,
        // and the preview fragment must be gone from the manager by its tag.
        assertSame(first, editor.appState.getValue());
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("IconPreviewFragment"));
    }
}
