package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the cached 3D wallpaper list off the main thread and hands it to the listener; with no
 * file, or one that can't be read, the listener gets null.
 */
public class WallpaperListLoader extends AsyncTask<Void, Void, String> {
    public WallpaperDataListener listener;
    public File file;

    @Override
    protected String doInBackground(Void... voids) {
        if (file == null || !file.exists()) {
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
        if (listener != null) {
            listener.onDataLoaded(data);
        }
    }
}
