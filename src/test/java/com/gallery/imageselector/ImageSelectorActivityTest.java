/*
 * Robolectric tests of the image selector. They fill the MediaStore with small PNGs, open the
 * selector, wait for its background load to end, then drive it by clicks and check the grid,
 * folder list, toasts, preview and the result the crop screen gets back.
 */
package com.gallery.imageselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.photoframe.CropPhotoActivity;
import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Registry;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectorActivityTest {
    static final Uri MEDIA = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /** The gallery holds these pictures ("folder/name"), each a small PNG; their uris. */
    static Uri[] gallery(Context context, String... names) throws Exception {
        // Each name is split at its first slash: "Camera/one.png" gives the display name "one.png"
        // and the relative path "Pictures/Camera", which is the folder the selector groups the
        // picture under.
        Uri[] uris = new Uri[names.length];
        for (int i = 0; i < names.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, names[i].substring(names[i].indexOf('/') + 1));
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + names[i].substring(0, names[i].indexOf('/')));
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            uris[i] = context.getContentResolver().insert(MEDIA, values);
            try (OutputStream out = context.getContentResolver().openOutputStream(uris[i])) {
                // A real 40 by 30 PNG is written behind each row so that the picture can actually
                // be decoded.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return uris;
    }

    static ImageSelectorActivity open(Intent intent) throws Exception {
        // setup() runs the activity through create, start and resume. The loop then polls isLoaded
        // up to 3000 times, 10 ms apart (about 30 seconds), idling the main looper so that the
        // loader's posted results can run.
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();
        for (int i = 0; i < 3000 && !selector.isLoaded; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last idle runs whatever the finished load posted, such as the grid update.
        shadowOf(Looper.getMainLooper()).idle();
        return selector;
    }

    static void tap(ImageSelectorActivity selector, int position) {
        RecyclerView grid = selector.findViewById(R.id.image_grid);
        // The holder exists only once the grid has laid the position out; otherwise this call
        // fails with a NullPointerException.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void withoutThePlatformPickerTheCropScreenTakesThePictureChosenInTheGallery() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Uri[] uris = gallery(app, "Camera/one.png");
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class,
                new Intent(app, CropPhotoActivity.class).putExtra("type_frame", "Frame1")
                        .putParcelableArrayListExtra("is_select_images_uri", new ArrayList<>(Arrays.asList(uris[0])))).setup().get();
        // the crop screen registered no platform picker (as on Android 12 and older)
        Registry.bindings.remove(crop);
        // With no picker registered, the crop screen falls back to starting the selector for a
        // result with request code 230419.
        crop.findViewById(R.id.change_photo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(230419, asked.requestCode);

        // The selector is opened with the very intent the crop screen asked for, so any extras
        // that intent carries apply.
        ImageSelectorActivity selector = open(asked.intent);
        // Confirming with nothing chosen only shows a toast, and the selector stays open.
        selector.findViewById(R.id.confirm).performClick();
        assertEquals("Select a photo", ShadowToast.getTextOfLatestToast());
        tap(selector, 0);
        assertEquals(View.VISIBLE, selector.previewLayout.getVisibility());
        // A second confirm, after a picture has been chosen, finishes the selector with its
        // result.
        selector.findViewById(R.id.confirm).performClick();
        assertTrue(selector.isFinishing());

        // Robolectric does not route results between activities, so the selector's result code and
        // intent are handed back to the crop screen by hand.
        shadowOf(crop).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals(uris[0], crop.photoUri);
    }

    @Test
    public void foldersFilterTheGridOnePictureAtATimeAndCancelUnchoosesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        gallery(app, "Camera/a.png", "Screenshots/b.png", "Screenshots/c.png");
        ImageSelectorActivity selector = open(new Intent(app, ImageSelectorActivity.class));
        // Before any folder is picked, the grid shows all three pictures.
        assertEquals(3, selector.imageAdapter.getItemCount());

        selector.findViewById(R.id.folder_button).performClick();
        assertTrue(selector.isFolderOpen);
        assertEquals(View.VISIBLE, selector.maskView.getVisibility());
        ListView folders = selector.folderListView;
        // the folders come in the order of their newest pictures, whose times are the clock's seconds
        shadowOf(folders).performItemClick(((android.widget.ArrayAdapter<String>) folders.getAdapter()).getPosition("Screenshots"));
        // The 400 ms let the folder list close; only after that is the mask gone and the grid cut
        // to the two Screenshots pictures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, selector.imageAdapter.getItemCount());
        assertEquals(View.GONE, selector.maskView.getVisibility());

        // The second tap is refused with a toast, because a plain intent lets only one picture be
        // chosen, so the selection stays at one.
        tap(selector, 0);
        tap(selector, 1);
        assertEquals("You have already selected 1 pictures", ShadowToast.getTextOfLatestToast());
        assertEquals(1, selector.selectedImages.size());
        // Closing the preview also removes the picture from the selection.
        selector.findViewById(R.id.preview_close).performClick();
        assertEquals(0, selector.selectedImages.size());

        // Going back finishes the selector, and the first broadcast sent is "finish_activity".
        selector.findViewById(R.id.back_button).performClick();
        assertTrue(selector.isFinishing());
        assertEquals("finish_activity", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
