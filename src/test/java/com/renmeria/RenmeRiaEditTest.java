/*
 * Robolectric tests with native graphics for the DIY wallpaper editor. Each test writes a red
 * sticker image and a two-entry sticker config into WallpaperPaths folders, then opens the
 * wallpaper screen. It clicks that screen's first content view and starts the editor with the
 * intent the click sends. The tests pick stickers through the tab, category and image lists,
 * confirm or cancel them, save, preview, load a background through the photo picker and drag a
 * sticker. They check the editor's fields, saved pixels and toasts, and the save tests poll with
 * sleeps and looper idles because the save completes later.
 */
package com.renmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.StickerItem;
import unnamed.WallpaperPaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenmeRiaEditTest {

    /**
     * Idles the main looper so pending adapter updates land, then lays the list out at 1000 by 200
     * so the holder at the position exists; without this the lookup returns null and the caller
     * throws.
     */
    private static View itemAt(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The editor as the DIY wallpaper screen (the toolbox's "diy_wallpaper") starts it, with one sticker "pig1" in category "Pig". */
    private static RenmeRiaEdit startWithOneSticker() throws Exception {
        // The sticker folder may not exist yet. The PNG is named pig1 to match the config's first
        // entry, while girl1 gets no image file.
        new File(WallpaperPaths.stickerDir).mkdirs();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(WallpaperPaths.stickerDir, "pig1.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String config = "{\"stickers\":[{\"name\":\"pig1\",\"category\":\"Pig\"},{\"name\":\"girl1\",\"category\":\"Girl\"}]}";
        Files.write(new File(WallpaperPaths.staticStickerConfigPath).toPath(), config.getBytes(StandardCharsets.UTF_8));
        RenmeRiaActivity screen = Robolectric.buildActivity(RenmeRiaActivity.class).setup().get();
        ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(RenmeRiaEdit.class, intent).setup().get();
    }

    /** The sticker tab, the first category, its first sticker. */
    private static void pickSticker(RenmeRiaEdit edit) {
        RadioGroup tabs = edit.findViewById(R.id.diy_first_level_radio_group);
        // Child 1 of the first-level radio group is the sticker tab. The first category and then
        // its first image are clicked, each after a fresh idle and layout.
        tabs.getChildAt(1).performClick();
        itemAt(edit.secondLevelList, 0).performClick();
        itemAt(edit.imagePickList, 0).performClick();
    }

    @Test
    public void pickedStickerIsSavedInTheWallpaperBitmap() throws Exception {
        RenmeRiaEdit edit = startWithOneSticker();
        pickSticker(edit);
        // The chosen category lists only pig1, since the config puts girl1 under a different
        // category.
        assertEquals(1, edit.imagePickList.getAdapter().getItemCount());

        assertEquals(1, edit.editCanvas.stickers.size());
        StickerItem sticker = edit.editCanvas.stickers.get(0);
        assertEquals("pig1", sticker.name);
        edit.findViewById(R.id.iv_confirm).performClick();
        // Confirm empties pendingStickers, the set that cancel would take back.
        assertTrue(edit.pendingStickers.isEmpty());

        edit.findViewById(R.id.text_menu_3).performClick();
        File saved = null;
        // Polls up to 100 times, about two seconds, until exactly one diy_ file is in the root
        // folder and hasUnsavedChanges has turned false.
        for (int i = 0; i < 100 && saved == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            File[] files = new File(WallpaperPaths.rootDir).listFiles((dir, name) -> name.startsWith("diy_"));
            if (files != null && files.length == 1 && !edit.hasUnsavedChanges) {
                saved = files[0];
            }
            Thread.sleep(20);
        }
        assertNotNull(saved);
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(edit.editCanvas.getWidth(), bitmap.getWidth());
        // The pixel under the sticker's centre must be red and pixel (1, 1) white. So the saved
        // bitmap, as wide as the canvas, has the sticker drawn over a white background.
        assertEquals(Color.RED, bitmap.getPixel(sticker.center.x, sticker.center.y));
        assertEquals(Color.WHITE, bitmap.getPixel(1, 1));
    }

    @Test
    public void aSaveThatCannotBeWrittenLeavesTheWorkUnsaved() throws Exception {
        RenmeRiaEdit edit = startWithOneSticker();
        pickSticker(edit);
        edit.findViewById(R.id.iv_confirm).performClick();
        // the wallpaper folder cannot be made: a plain file stands in its place
        File folder = new File(WallpaperPaths.rootDir);
        // The real folder is renamed aside and an empty file is made in its place, so the save
        // cannot use it; the finally block restores both for later tests.
        File moved = new File(folder.getParentFile(), "DIYWallpaper.moved");
        assertTrue(folder.renameTo(moved));
        assertTrue(folder.createNewFile());
        try {
            edit.findViewById(R.id.text_menu_3).performClick();
            // Waits until the save menu is clickable again, which marks the end of the failed
            // save.
            for (int i = 0; i < 100 && !edit.saveMenuText.isClickable(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(edit.saveMenuText.isClickable());
            edit.findViewById(R.id.img_back).performClick();
            // Back must not finish straight away, because the work stays unsaved after the
            // failure.
            assertFalse(edit.isFinishing());
        } finally {
            folder.delete();
            moved.renameTo(folder);
        }
    }

    @Test
    public void cancelTakesBackOnlyUnconfirmedStickersAndBackAsksBeforeLeaving() throws Exception {
        RenmeRiaEdit edit = startWithOneSticker();
        // With nothing added, back finishes the editor at once without asking.
        edit.findViewById(R.id.img_back).performClick();
        assertTrue(edit.isFinishing());

        edit = startWithOneSticker();
        pickSticker(edit);
        edit.findViewById(R.id.iv_confirm).performClick();
        pickSticker(edit);
        assertEquals(2, edit.editCanvas.stickers.size());
        // Cancel removes only the second, unconfirmed sticker and keeps the confirmed one, so one
        // sticker is left.
        edit.findViewById(R.id.iv_cancel).performClick();
        assertEquals(1, edit.editCanvas.stickers.size());

        edit.findViewById(R.id.img_back).performClick();
        assertFalse(edit.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFinishing());
    }

    /** The preview makes one layer a sticker; a live sticker without its frames is left out with a toast. */
    @Test
    public void previewLeavesOutLiveStickersWithoutFrames() throws Exception {
        RenmeRiaEdit edit = startWithOneSticker();
        pickSticker(edit);
        // Adds a 10 by 10 sticker named ghost with the flag TRUE and no frames. The preview must
        // leave it out, keeping one layer, and show the network error toast.
        RenmeRiaEdit.addSticker(edit, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "ghost", Boolean.TRUE);
        edit.findViewById(R.id.edit_eyes_button).performClick();
        assertEquals(1, edit.renderer.layers.size());
        assertEquals(1, edit.renderer.layers.get(0).frames.size());
        // The single layer's horizontal offset must be 0 within a tolerance of 0.02.
        assertEquals(0f, edit.renderer.layers.get(0).translateX, 0.02f);
        assertEquals(edit.getString(R.string.network_error_toast), ShadowToast.getTextOfLatestToast());
        assertNotNull(edit.stickerGLView.getParent());
    }

    /** A picture from the photo picker becomes the background and the first listed wallpaper. */
    @Test
    public void pickedPictureBecomesTheBackground() throws Exception {
        RenmeRiaEdit edit = startWithOneSticker();
        Bitmap green = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File picture = new File(edit.getCacheDir(), "green.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Launches the registered picker and answers its recorded request with a file URI; idling
        // the looper lets the result callback run.
        edit.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder().build());
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Color.GREEN, edit.editCanvas.background.getPixel(5, 5));
        // The first listed wallpaper's url must start with tempDir's file URI, so the picked
        // picture was placed under tempDir.
        assertTrue(edit.diyWallpapers.get(0).url.startsWith(Uri.fromFile(new File(WallpaperPaths.tempDir)).toString()));
    }

    /** A sticker dragged slowly, half a pixel a move, still follows the finger. */
    @Test
    public void slowDragMovesTheSticker() throws Exception {
        RenmeRiaEdit edit = startWithOneSticker();
        pickSticker(edit);
        StickerItem sticker = edit.editCanvas.stickers.get(0);
        int x = sticker.center.x;
        int y = sticker.center.y;
        long t = SystemClock.uptimeMillis();
        // All events share the time t. Ten moves of 0.5 px add up to 5 px, and the sticker's
        // integer centre must move by the full 5 instead of losing each half pixel.
        edit.editCanvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            edit.editCanvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + i * 0.5f, y, 0));
        }
        assertEquals(x + 5, sticker.center.x);
    }

    /** A picked picture that can't be read is told, and the picture picked before isn't taken again. */
    @Test
    public void unreadablePickIsToldAndAddsNothing() throws Exception {
        RenmeRiaEdit edit = startWithOneSticker();
        File picture = new File(edit.getCacheDir(), "green.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A readable picture goes first, then a file that was never written. Only the first may
        // add a tempDir wallpaper, and the second must show the load error toast.
        for (File picked : new File[] {picture, new File(edit.getCacheDir(), "gone.png")}) {
            edit.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder().build());
            Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
            shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, edit.diyWallpapers.stream().filter(w -> w.url.startsWith(Uri.fromFile(new File(WallpaperPaths.tempDir)).toString())).count());
        assertEquals("Could not load the picture", ShadowToast.getTextOfLatestToast());
    }
}
