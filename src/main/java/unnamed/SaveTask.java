/*
 * An AsyncTask that draws the editor's canvas into a bitmap on the main thread, writes the bitmap
 * to a file in the background, and then updates the editor on the main thread. A null path means
 * the write failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import com.renmeria.RenmeRiaEdit;

import java.io.File;
import java.io.IOException;

/**
 * Saves the sticker editor's canvas, without the selected sticker's controls, as a PNG in
 * WallpaperPaths.rootDir ("diy_" and the time); the save menu works again afterwards.
 */
public final class SaveTask extends AsyncTask<Void, Void, String> {
    public final RenmeRiaEdit edit;
    public Bitmap bitmap;

    public SaveTask(RenmeRiaEdit edit) {
        this.edit = edit;
    }

    @Override
    protected void onPreExecute() {
        EditCanvas canvas = edit.editCanvas;
        bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        // The canvas is drawn with editable off, which leaves out the sticker's controls, and it
        // is turned back on right after.
        canvas.editable = false;
        canvas.draw(new Canvas(bitmap));
        canvas.editable = true;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // The name has no extension; the returned path adds ".png" to it.
        String name = "diy_" + System.currentTimeMillis();
        try {
            RenmeRiaEdit.saveBitmap(bitmap, WallpaperPaths.rootDir, name);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null leaves hasUnsavedChanges as it was.
            return null;
        }
        return new File(WallpaperPaths.rootDir, name + ".png").getPath();
    }

    @Override
    protected void onPostExecute(String path) {
        // The save menu is enabled again whether or not the save succeeded.
        edit.saveMenuText.setClickable(true);
        if (path != null) {
            edit.hasUnsavedChanges = Boolean.FALSE;
        }
    }
}
