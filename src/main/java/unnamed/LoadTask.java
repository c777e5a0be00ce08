/*
 * Reads the store's data file as UTF-8 text on a background thread and hands it to the store's
 * dataListener on the main thread. The store is held weakly. handler and weakReference must both
 * be set before execute, since neither is null-checked.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Loads the 3D wallpaper store's list from its data file; when it arrives in time, the pending
 * time-out on the handler is dropped and the store's listener gets the list.
 */
public class LoadTask extends AsyncTask<Void, Void, String> {
    public final int kind;
    public Handler handler;
    public WeakReference<wallpaper3dStoreMain> weakReference;

    public LoadTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A store that is already collected, or external storage that is unavailable, ends the
        // load with null.
        wallpaper3dStoreMain store = weakReference.get();
        File dir = store == null ? null : store.getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        File file = new File(dir, WallpaperFiles.dataFileName);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String data) {
        wallpaper3dStoreMain store = weakReference.get();
        if (data == null || store == null) {
            return;
        }
        // Runs only after a successful read and clears every callback and message on handler, not
        // just the time-out. On a failed read the time-out still fires.
        handler.removeCallbacksAndMessages(null);
        if (store.dataListener != null) {
            store.dataListener.onDataLoaded(data);
        }
    }
}
