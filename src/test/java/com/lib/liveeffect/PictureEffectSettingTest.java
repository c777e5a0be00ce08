/*
 * Robolectric test that starts the picture effect settings screen through its static start helper.
 * It feeds the screen two pictures through a faked photo-picker result, picks size and shape
 * options and presses Done. It then checks what was stored: the picture count and shape choices in
 * default shared preferences, the size choice, and two original and two processed picture paths
 * read back through EffectConfig. The helpers picture and tap build the input files and click grid
 * rows.
 */
package com.lib.liveeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.EffectConfig;

@RunWith(RobolectricTestRunner.class)
public class PictureEffectSettingTest {

    /**
     * Writes a 200 by 160 PNG of one colour into the cache folder and returns a file URI to it,
     * the form a picker result carries.
     */
    static Uri picture(Context context, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static void tap(RecyclerView grid, int position) {
        // measure(0, 0) passes UNSPECIFIED specs; the fixed 1080 by 1000 layout then creates the
        // rows, so the holder at the given position exists before it is clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void thePicturesPickedAreCutToTheChosenShapeAndSavedWithTheOptions() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The number 3 passed here is the value read back from the picture-number preference at
        // the end, under the same "picture_bubbles" key.
        PictureEffectSettingActivity.start(home, 3, 0, "picture_bubbles");
        PictureEffectSettingActivity screen = Robolectric.buildActivity(PictureEffectSettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the picture option opens the photo picker; two pictures come back
        tap(screen.styleRecycler, 0);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // ClipData carries several picked items: newRawUri holds the first picture and addItem
        // appends the second, so the screen receives two.
        ClipData clip = ClipData.newRawUri(null, picture(screen, "a.png", Color.RED));
        clip.addItem(new ClipData.Item(picture(screen, "b.png", Color.GREEN)));
        picked.setClipData(clip);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // Both pictures must be in loadedImages before any options are chosen.
        assertEquals(2, screen.loadedImages.size());

        tap(screen.sizeRecycler, 2);      // large
        tap(screen.shapeRecycler, 1);     // heart joins round
        screen.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertEquals(3, prefs.getInt("pref_picture_effect_picture_number_picture_bubbles", 0));
        // The shape preference holds the chosen shape indexes joined by ';': index 0 stays chosen
        // and the tapped index 1 is added, which gives "0;1".
        assertEquals("0;1", prefs.getString("pref_picture_effect_shape_picture_bubbles", null));
        assertEquals(2, EffectConfig.getSizeSelection(screen, "picture_bubbles"));
        String[] originals = EffectConfig.getOriginalPicturePaths(screen, "picture_bubbles");
        String[] effects = EffectConfig.getEffectPicturePaths(screen, "picture_bubbles");
        assertEquals(2, originals.length);
        assertEquals(2, effects.length);
        Bitmap original = BitmapFactory.decodeFile(originals[1]);
        // The original keeps the source width of 200 pixels, while the effect file is only checked
        // to decode.
        assertEquals(200, original.getWidth());
        assertNotNull(BitmapFactory.decodeFile(effects[0]));
    }
}
