package com.renmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.StickerItem;
import unnamed.WallpaperPaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenmeRiaEditTest {

    private static View itemAt(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Nothing in the program starts the editor: its Intent does. A picked sticker is saved with the canvas. */
    @Test
    public void pickedStickerIsSavedInTheWallpaperBitmap() throws Exception {
        new File(WallpaperPaths.stickerDir).mkdirs();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(WallpaperPaths.stickerDir, "pig1.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String config = "{\"stickers\":[{\"name\":\"pig1\",\"category\":\"Pig\"},{\"name\":\"girl1\",\"category\":\"Girl\"}]}";
        Files.write(new File(WallpaperPaths.staticStickerConfigPath).toPath(), config.getBytes(StandardCharsets.UTF_8));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenmeRiaEdit.class);
        RenmeRiaEdit edit = Robolectric.buildActivity(RenmeRiaEdit.class, intent).setup().get();
        RadioGroup tabs = edit.findViewById(R.id.diy_first_level_radio_group);
        tabs.getChildAt(1).performClick();
        itemAt(edit.secondLevelList, 0).performClick();
        assertEquals(1, edit.imagePickList.getAdapter().getItemCount());
        itemAt(edit.imagePickList, 0).performClick();

        assertEquals(1, edit.editCanvas.stickers.size());
        StickerItem sticker = edit.editCanvas.stickers.get(0);
        assertEquals("pig1", sticker.name);
        edit.findViewById(R.id.iv_confirm).performClick();
        assertTrue(edit.pendingStickers.isEmpty());

        edit.findViewById(R.id.text_menu_3).performClick();
        File saved = null;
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
        assertEquals(Color.RED, bitmap.getPixel(sticker.center.x, sticker.center.y));
        assertEquals(Color.WHITE, bitmap.getPixel(1, 1));
    }
}
