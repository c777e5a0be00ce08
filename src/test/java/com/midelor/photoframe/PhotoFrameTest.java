/*
 * Robolectric tests, with native graphics so bitmap pixels are real, that drive the photo frame
 * widget from photo choice through frame selection and cropping to the saved slot record. The
 * helper chooseFrameAndSave enters through the widget menu's click listener, opens the frame list,
 * picks its first frame and presses the crop screen's action button. The first test goes through
 * the launcher by placing the widget and tapping it. The other tests start from a slot saved with
 * ModeDispatcher and read it back afterwards, checking the frame name, stored paths, the update
 * broadcast and the deletion of a replaced picture.
 */
package com.midelor.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.zenroro.launcher.HomeScreenModelTest;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.widget.weather.ClockWidgetTest;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.DialogClickListener2;
import unnamed.ModeDispatcher;
import unnamed.ObjectPair;
import unnamed.PhotoFrameEntry;
import unnamed.PhotoFrameHost;
import unnamed.PhotoFrameItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameTest {
    /**
     * Widget id shared by the slot that the tests save first and by the host and item the helper
     * builds, so loadSlot(WIDGET) finds the helper's result.
     */
    static final int WIDGET = 7;

    /**
     * Writes a 120 by 90 PNG of one colour into the cache folder; the returned File supplies both
     * a path and a file URI.
     */
    static File photo(Context context, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The widget menu's "frame" entry, the first frame of the list, then Done on the crop screen. */
    static CropPhotoActivity chooseFrameAndSave(File picked) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The host is built outside any launcher with a null second argument, and it is given the
        // widget id by hand.
        PhotoFrameHost host = new PhotoFrameHost(home, null);
        host.widgetId = WIDGET;
        PhotoFrameItem item = new PhotoFrameItem();
        item.imageUri = Uri.fromFile(picked);
        item.imagePath = picked.getPath();
        item.widgetId = WIDGET;
        // Invokes the listener directly with a null dialog and which 0, so no menu dialog is
        // shown. The pair gives it the activity that starts the frame list.
        new DialogClickListener2(1, new ObjectPair(home, host), item).onClick(null, 0);

        SelectRahmenActivity frames = Robolectric.buildActivity(SelectRahmenActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // There is no manual layout here: the holder at 0 is looked up right after the idle, so
        // the frame list must already have laid out its first row.
        frames.rahmenRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();

        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class,
                shadowOf(frames).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.action).performClick();
        // The action button must finish the crop screen; callers then read the saved slot.
        assertTrue(crop.isFinishing());
        return crop;
    }

    @Test
    public void aPhotoFramePlacedOnTheHomeScreenShowsThePickedPhotoInTheFrameChosenFromItsMenu() throws Exception {
        // The first-run welcome flag is set false before the launcher is built, so its start-up
        // skips that flow.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_first_run_welcome", false).apply();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Waits for the launcher's loader before a widget is placed.
        HomeScreenModelTest.waitForLoader();
        PhotoFrameHost frame = (PhotoFrameHost) ClockWidgetTest.placeWidget(launcher, "Photo frame");
        // The picture view is the first child of frameView. Its empty drawable is kept so it can
        // be compared by identity after the cancelled pick.
        ImageView shown = (ImageView) frame.frameView.getChildAt(0);
        Drawable empty = shown.getDrawable();

        // A tap on the empty frame picks a photo; the pick cancelled changes nothing.
        frame.performClick();
        SelectPhotoHideActivity picker = Robolectric.buildActivity(SelectPhotoHideActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The picker activity starts its own chooser during setup. A cancelled result from it must
        // finish the picker without starting a crop screen and without changing the shown
        // drawable.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertSame(empty, shown.getDrawable());

        frame.performClick();
        picker = Robolectric.buildActivity(SelectPhotoHideActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo(picker, "home.png", Color.RED))));
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Drawable framed = shown.getDrawable();
        Bitmap picture = ((BitmapDrawable) framed).getBitmap();
        // The centre pixel must be red, so the picked photo fills at least the middle of the
        // framed bitmap.
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));

        // The frame's menu: another frame, and the photo shows in it.
        frame.performClick();
        // Once the frame has a photo, a tap shows a list dialog instead of the picker; item 0
        // opens the frame list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        SelectRahmenActivity frames = Robolectric.buildActivity(SelectRahmenActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the second frame, and the slot's fileName read back below must be "Frame2".
        frames.rahmenRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        crop = Robolectric.buildActivity(CropPhotoActivity.class, shadowOf(frames).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ModeDispatcher is built with 15, as in the other tests; loadSlot by widget id returns
        // the entry the crop screen saved.
        assertEquals("Frame2", new ModeDispatcher(launcher, 15).loadSlot(frame.widgetId).fileName);
        // The new drawable must be a different BitmapDrawable from the first framed one.
        assertTrue(shown.getDrawable() instanceof BitmapDrawable && shown.getDrawable() != framed);
    }

    @Test
    public void aPhotoPickedForTheWidgetIsPlacedInTheChosenFrameAndSaved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PhotoFrameEntry slot = new PhotoFrameEntry();
        slot.slot = WIDGET;
        slot.fileName = "Frame1";
        // The slot is saved as Frame1 before the helper runs. The test expects that name to remain
        // after the helper picks the list's first frame.
        new ModeDispatcher(app, 15).saveSlot(slot);

        File picked = photo(app, "picked.png", Color.RED);
        chooseFrameAndSave(picked);

        PhotoFrameEntry saved = new ModeDispatcher(app, 15).loadSlot(WIDGET);
        assertEquals("Frame1", saved.fileName);
        assertEquals(Uri.fromFile(picked), saved.uri);
        assertEquals(picked.getPath(), saved.sourceFile);
        // Exactly one framed file path is listed in items, and it must decode as a bitmap.
        assertEquals(1, saved.items.size());
        Bitmap framed = BitmapFactory.decodeFile((String) saved.items.get(0));
        assertNotNull(framed);

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent from the application must be the update, carrying the framed
        // file path and the frame name as extras.
        Intent update = sent.get(sent.size() - 1);
        assertEquals("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT", update.getAction());
        assertEquals(saved.items.get(0), update.getStringExtra("photo_file_path"));
        assertEquals("Frame1", update.getStringExtra("type_frame"));
    }

    @Test
    public void aNewPhotoReplacesTheWidgetsSavedPictureAndDeletesTheOldOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PhotoFrameEntry slot = new PhotoFrameEntry();
        slot.slot = WIDGET;
        slot.fileName = "Frame1";
        new ModeDispatcher(app, 15).saveSlot(slot);
        chooseFrameAndSave(photo(app, "first.png", Color.RED));
        String first = (String) new ModeDispatcher(app, 15).loadSlot(WIDGET).items.get(0);

        // Sleeps 2 ms so the second save runs at a later clock time than the first; the second
        // saved path must then differ from the first.
        Thread.sleep(2);
        chooseFrameAndSave(photo(app, "second.png", Color.BLUE));
        PhotoFrameEntry saved = new ModeDispatcher(app, 15).loadSlot(WIDGET);
        assertEquals(1, saved.items.size());
        assertFalse(first.equals(saved.items.get(0)));
        assertTrue(new File((String) saved.items.get(0)).exists());
        // After the replacement, items still holds one entry, the new file exists and the first
        // file has been deleted.
        assertFalse(new File(first).exists());
    }
}
