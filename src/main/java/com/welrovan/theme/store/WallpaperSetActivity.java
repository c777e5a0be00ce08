/*
 * Previews the intent's image and, on the button tap, sets it as the system wallpaper on a worker
 * thread. setWallpaper picks the stream source. Web URLs go through download, which writes the
 * file chunk by chunk and reports progress through a listener keyed by the URL. Other URIs are
 * read through the content resolver. The result is posted back to the UI thread: on success the
 * activity returns RESULT_OK and finishes; on failure it just hides the bar and stays open.
 */
package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import unnamed.DownloadListeners;
import unnamed.DownloadProgressTask;
import unnamed.DownloadRequest;
import unnamed.ScreenDimensions;
import unnamed.TaskRunnable3;
import unnamed.WallpaperSetCallback;

/**
 * Shows the picked image (the intent's data) and sets it as the wallpaper when the user taps the
 * button; the progress bar shows while it is being set. A store wallpaper (an http or https
 * address, extra "name") is first downloaded into the store's wallpaper folder, the bar showing
 * how far (WallpaperSetCallback).
 */
public class WallpaperSetActivity extends AppCompatActivity {
    /**
     * Hidden until a set starts and hidden again when it ends. Its range is 0 to 100.
     */
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri image = getIntent().getData();
        FrameLayout root = new FrameLayout(this);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without data the preview stays empty and the button does nothing.
        if (image != null) {
            preview.setImageURI(image);
        }
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the bar spans the width and is centred
        // vertically.
        root.addView(progressBar, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        Button set = new Button(this);
        set.setText("Set wallpaper");
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (image != null) {
                    setWallpaper(image);
                }
            }
        });
        root.addView(set, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private void setWallpaper(final Uri image) {
        progressBar.setVisibility(View.VISIBLE);
        // Network reads and WallpaperManager.setStream both block, so they run off the main
        // thread. Views are touched only in the runOnUiThread block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                // download runs inside the resource expression, so its IOException lands in the
                // catch below like a failure of setStream. The stream is closed either way.
                try (InputStream in = isDownload(image) ? new FileInputStream(download(image))
                        : getContentResolver().openInputStream(image)) {
                    WallpaperManager.getInstance(WallpaperSetActivity.this).setStream(in);
                    done = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean ok = done;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        // On failure no result is set and the activity stays open, so the user can
                        // tap again.
                        if (ok) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean isDownload(Uri image) {
        // A null scheme is simply not a download, because the comparison is
        // constant.equals(value).
        return "http".equals(image.getScheme()) || "https".equals(image.getScheme());
    }

    /**
     * Downloads the store wallpaper to &lt;store wallpapers&gt;/&lt;name&gt;.jpg; its listener shows the
     * progress (TaskRunnable3 kind 24 tells it).
     */
    private File download(Uri image) throws IOException {
        final String url = image.toString();
        String name = getIntent().getStringExtra("name");
        // Without the "name" extra, the URL's last path segment is used: ".../sea.png" becomes
        // "sea.png.jpg".
        File file = new File(ScreenDimensions.localWallpaperDir(), (name != null ? name : image.getLastPathSegment()) + ".jpg");
        file.getParentFile().mkdirs();
        final URLConnection connection = new URL(url).openConnection();
        // connected before the file is opened: a failed connection leaves an earlier download as it is
        final InputStream input = connection.getInputStream();
        // Registered under the URL so progress for this download reaches this activity. The
        // finally block removes it after success or failure.
        DownloadListeners.listeners.put(url, new WallpaperSetCallback(this));
        DownloadRequest request = new DownloadRequest();
        request.url = url;
        // Read lazily through the connection. URLConnection reports -1 when the server sends no
        // length.
        request.body = connection::getContentLengthLong;
        DownloadProgressTask task = new DownloadProgressTask();
        task.download = request;
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                // A running byte total, updated after every chunk so each progress report sees the
                // bytes written so far.
                task.downloadedBytes += read;
                new TaskRunnable3(task, 24).run();
            }
        } catch (IOException e) {
            // A partly written file is deleted so a truncated image is never kept. The rethrow
            // lets setWallpaper treat it as a failure.
            file.delete();
            throw e;
        } finally {
            DownloadListeners.listeners.remove(url);
        }
        return file;
    }
}
