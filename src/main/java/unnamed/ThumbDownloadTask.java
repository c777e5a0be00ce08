/*
 * Downloads one file off the main thread. The task returns true once the whole response has been
 * written to dir/name. It returns false after an IOException, which is printed, and no other
 * exception is caught.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a wallpaper thumbnail into dir/name.
 */
public class ThumbDownloadTask extends AsyncTask<Void, Void, Boolean> {
    public final String url;
    public final String dir;
    public final String name;

    public ThumbDownloadTask(String url, String dir, String name) {
        this.url = url;
        this.dir = dir;
        this.name = name;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            download(url, new File(dir, name));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies what the URL serves into the file, making its folder first. */
    public static void download(String url, File file) throws IOException {
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both streams are closed before the finally block disconnects. For an error response,
        // getInputStream throws an IOException, which the task turns into false.
        try (InputStream in = new BufferedInputStream(connection.getInputStream());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end of the stream, and only the bytes actually read are
            // written. For example, a final chunk of 300 bytes writes 300 bytes, not 8192.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }
}
