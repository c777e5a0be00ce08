/*
 * Robolectric tests of the editor that changes a home-screen shortcut's title and picture. Each
 * test starts a Launcher, puts a shortcut on the home screen through ToolboxActivityTest helpers
 * and paints its icon one solid color. It then opens the editor from the intent the launcher
 * started and drives template cells, gallery and crop results, an icon-pack result and the OK
 * button. After the loopers are idled, the tests read pixels of the item's iconBitmap and the
 * shown text to see what reached the launcher. The last test reaches the editor through a galaxy
 * page star's menu and restarts the launcher to check that the edits were kept.
 */
package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.galaxy.GalaxyPage;
import com.zenroro.launcher.galaxy.Star;
import com.zenroro.launcher.galaxy.GalaxyPageTest;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

    /**
     * Every pixel of the bitmap has the one color, so any point can be checked. For example,
     * filled(64, 0xffff0000) reads red at (32, 32).
     */
    static Bitmap filled(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static EditInfoActivity editorFor(Launcher launcher, ShortcutInfo item) {
        // The item's iconBitmap is passed twice, with its id and trimmed-free title. The editor is
        // then built from the intent the launcher's shadow holds as the next started activity.
        EditInfoActivity.startActivity(launcher, item.id, item.title.toString(), item.iconBitmap, item.iconBitmap,
                null, true, null, true);
        return editorOf(shadowOf(launcher).getNextStartedActivity());
    }

    static EditInfoActivity editorOf(Intent started) {
        // The template RecyclerView is measured and laid out by hand because it creates view
        // holders only for laid-out children. The 4000 px height gives room for cells up to
        // position 41, which the tests tap.
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, started).setup().get();
        RecyclerView templates = editor.findViewById(R.id.template_list);
        templates.measure(1080, 4000);
        templates.layout(0, 0, 1080, 4000);
        return editor;
    }

    static void tapTemplate(EditInfoActivity editor, int position) {
        RecyclerView templates = editor.findViewById(R.id.template_list);
        // The holder is looked up by adapter position, which is null for any cell not laid out by
        // editorOf, so the click would then throw.
        templates.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void galleryPictureCroppedAndRenamedReachesTheLauncherItem() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ToolboxActivityTest.idle();
        ShortcutInfo item = ToolboxActivityTest.putOnHomeScreen(launcher, "Mail", new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")));
        // A solid green icon makes any later change visible in the pixels.
        item.iconBitmap.eraseColor(0xff00ff00);
        EditInfoActivity editor = editorFor(launcher, item);

        // the last cell picks a picture from the gallery; the camera app crops it
        tapTemplate(editor, 41);
        // Tapping cell 41 starts a gallery pick. Answering it with a content URI makes the editor
        // start a crop.
        ShadowActivity shadow = shadowOf(editor);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop is requested with the camera CROP action and request code 16.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(16, crop.requestCode);
        // This crop result carries the image itself as a bitmap in the "data" extra.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", filled(64, 0xffff0000)));

        ((EditText) editor.findViewById(R.id.edit_icon_name)).setText(" Post ");
        // OK sends the new title and picture to the launcher; idle lets the update reach the item
        // and its view.
        editor.findViewById(R.id.edit_ok).performClick();
        ToolboxActivityTest.idle();

        // The typed " Post " arrives without its surrounding spaces.
        assertEquals("Post", item.title);
        assertEquals(0xffff0000, item.iconBitmap.getPixel(32, 32));
        // The view is matched by identity with the item object, not by title.
        BubbleTextView icon = (BubbleTextView) launcher.getWorkspace().getFirstMatch((info, v) -> info == item);
        assertEquals("Post", icon.getText().toString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aCropThatSendsBackOnlyTheImagesUriReachesTheLauncherItem() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ToolboxActivityTest.idle();
        ShortcutInfo item = ToolboxActivityTest.putOnHomeScreen(launcher, "Mail", new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")));
        item.iconBitmap.eraseColor(0xff00ff00);
        EditInfoActivity editor = editorFor(launcher, item);
        tapTemplate(editor, 41);
        ShadowActivity shadow = shadowOf(editor);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/1")));
        Uri cropped = Uri.parse("content://media/external/images/2");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        filled(64, 0xffff0000).compress(Bitmap.CompressFormat.PNG, 100, png);
        // This crop answers with only a URI, so the editor must read the image through the content
        // resolver. Registering the PNG stream for that URI makes it readable.
        shadowOf(editor.getContentResolver()).registerInputStream(cropped, new java.io.ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(cropped));

        editor.findViewById(R.id.edit_ok).performClick();
        ToolboxActivityTest.idle();
        // The centre is used because the stored icon's size need not match the 64 px crop.
        assertEquals(0xffff0000, item.iconBitmap.getPixel(item.iconBitmap.getWidth() / 2, item.iconBitmap.getHeight() / 2));
    }

    @Test
    public void restoringTheOriginalAfterATemplateSendsTheOriginalBack() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ToolboxActivityTest.idle();
        ShortcutInfo item = ToolboxActivityTest.putOnHomeScreen(launcher, "Notes", new Intent(Intent.ACTION_VIEW, Uri.parse("notes:")));
        item.iconBitmap.eraseColor(0xff0000ff);
        // The unmasked blue bitmap is kept so it can be put back before the second edit.
        Bitmap original = item.iconBitmap;

        // a template alone masks the picture
        EditInfoActivity editor = editorFor(launcher, item);
        // Template 5 masks the picture and turns the corner pixel fully transparent (0).
        tapTemplate(editor, 5);
        editor.findViewById(R.id.edit_ok).performClick();
        ToolboxActivityTest.idle();
        assertEquals(0, item.iconBitmap.getPixel(0, 0));

        // Putting back the unmasked blue bitmap makes the second editor start from the original.
        item.iconBitmap = original;
        editor = editorFor(launcher, item);
        tapTemplate(editor, 5);
        // Picking template 0 after template 5 sends the original picture back, so the corner reads
        // blue again.
        tapTemplate(editor, 0);
        editor.findViewById(R.id.edit_ok).performClick();
        ToolboxActivityTest.idle();
        assertEquals(0xff0000ff, item.iconBitmap.getPixel(0, 0));
    }

    @Test
    public void iconFromAnIconPackReachesTheLauncherItem() throws Exception {
        // The fixture puts an icon pack in place before the launcher starts.
        com.welrovan.theme.IconPackFixture.install(org.robolectric.RuntimeEnvironment.getApplication());
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ToolboxActivityTest.idle();
        ShortcutInfo item = ToolboxActivityTest.putOnHomeScreen(launcher, "Maps", new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")));
        item.iconBitmap.eraseColor(0xff00ff00);
        EditInfoActivity editor = editorFor(launcher, item);

        // the icon pack cell lists the installed packs; the pack's icon grid hands one back
        tapTemplate(editor, 40);
        // Cell 40 lists the installed packs in a dialog. Clicking its first row starts
        // ChangeIconSelectActivity with request code 17 and the pack's package name.
        androidx.appcompat.app.AlertDialog packs = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = packs.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity.IntentForResult choose = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(17, choose.requestCode);
        assertEquals(ChangeIconSelectActivity.class.getName(), choose.intent.getComponent().getClassName());
        assertEquals(com.welrovan.theme.IconPackFixture.PACKAGE, choose.intent.getStringExtra("package_name"));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        filled(48, 0xffff0000).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The chosen icon comes back as PNG bytes in the "package_icon" extra.
        shadowOf(editor).receiveResult(choose.intent, Activity.RESULT_OK, new Intent().putExtra("package_icon", png.toByteArray()));

        editor.findViewById(R.id.edit_ok).performClick();
        ToolboxActivityTest.idle();
        // (24, 24) is the centre of the 48 px icon.
        assertEquals(0xffff0000, item.iconBitmap.getPixel(24, 24));
    }

    @Test
    public void editedTitlesAndPicturesShowOnTheStarsAtOnceAndStayAfterARestart() {
        HomeScreenModelTest.installApp("test.app0", "Chess");
        HomeScreenModelTest.installApp("test.app1", "Cards");
        Context app = RuntimeEnvironment.getApplication();
        // The first-run welcome preference is stored as false before the launcher is built.
        PrefsHelper.getInstance(app).putBoolean(PrefsHelper.getPrefsName(app), "pref_first_run_welcome", false);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        ToolboxActivityTest.idle();
        GalaxyPage page = GalaxyPageTest.homePage(launcher);
        // Star 2 takes the add-apps option. The picker is answered in its ';'-terminated format
        // with the two installed apps.
        page.allStar.get(2).targetView.performClick();
        GalaxyPageTest.choose(launcher, R.string.star_option_add_apps);
        Intent picker = shadowOf(launcher).getNextStartedActivity();
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("intent_key_apps", "test.app0/test.app0.Main;test.app1/test.app1.Main;"));
        ToolboxActivityTest.idle();

        // Only stars whose view is a BubbleTextView hold the added app shortcuts.
        ArrayList<Star> stars = new ArrayList<>();
        for (Star star : page.allStar) {
            if (star.targetView instanceof BubbleTextView) {
                stars.add(star);
            }
        }
        // Robolectric's LauncherApps resolves no activity, so the editor would lack the app's
        // full picture: the menu says so and opens nothing; with the item's icon resource it opens
        stars.get(0).targetView.performLongClick();
        GalaxyPageTest.choose(launcher, R.string.star_option_edit_icon);
        assertEquals(launcher.getString(R.string.edit_icon_go_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Each edited bitmap is kept so its centre pixel can be compared after the restart.
        Bitmap[] edited = new Bitmap[2];
        for (int n = 0; n < 2; n++) {
            View view = stars.get(n).targetView;
            ((ShortcutInfo) view.getTag()).iconResource = Intent.ShortcutIconResource.fromContext(launcher, R.drawable.ic_galaxy_star_add);
            view.performLongClick();
            GalaxyPageTest.choose(launcher, R.string.star_option_edit_icon);
            EditInfoActivity editor = editorOf(shadowOf(launcher).getNextStartedActivity());
            // a template masks the picture: its corner turns clear
            tapTemplate(editor, 5);
            ((EditText) editor.findViewById(R.id.edit_icon_name)).setText("Mine " + n);
            editor.findViewById(R.id.edit_ok).performClick();
            ToolboxActivityTest.idle();
            assertEquals("Mine " + n, ((BubbleTextView) view).getText().toString());
            edited[n] = ((ShortcutInfo) view.getTag()).iconBitmap;
            assertEquals(0, edited[n].getPixel(0, 0));
        }

        // Full teardown followed by a fresh launcher, so the titles and pictures below come from
        // saved state.
        controller.pause().stop().destroy();
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        ToolboxActivityTest.idle();
        for (int n = 0; n < 2; n++) {
            // Each star is found again on the new home page by its starImpl id.
            View view = GalaxyPageTest.homePage(again).getStarById(stars.get(n).starImpl.id).targetView;
            assertEquals("Mine " + n, ((BubbleTextView) view).getText().toString());
            Bitmap icon = ((ShortcutInfo) view.getTag()).iconBitmap;
            assertEquals(0, icon.getPixel(0, 0));
            // The corner stays transparent and the centre matches the pixel seen right after
            // editing.
            assertEquals(edited[n].getPixel(24, 24), icon.getPixel(24, 24));
        }
    }
}
