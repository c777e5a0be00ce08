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

import java.io.InputStream;

/**
 * Shows the picked image (the intent's data) and sets it as the wallpaper when the user taps the
 * button; the progress bar shows while it is being set. A store wallpaper (an http or https
 * address, extra "name") is first downloaded into the store's wallpaper folder, the bar showing
 * how far (WallpaperSetCallback).
 */
public class WallpaperSetActivity extends AppCompatActivity {
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri image = getIntent().getData();
        FrameLayout root = new FrameLayout(this);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (image != null) {
            preview.setImageURI(image);
        }
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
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
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try (InputStream in = isDownload(image) ? new java.io.FileInputStream(download(image))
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
        return "http".equals(image.getScheme()) || "https".equals(image.getScheme());
    }

    /**
     * Downloads the store wallpaper to &lt;store wallpapers&gt;/&lt;name&gt;.jpg; its listener shows the
     * progress (TaskRunnable3 kind 24 tells it).
     */
    private java.io.File download(Uri image) throws java.io.IOException {
        final String url = image.toString();
        String name = getIntent().getStringExtra("name");
        java.io.File file = new java.io.File(unnamed.ScreenDimensions.localWallpaperDir(), (name != null ? name : image.getLastPathSegment()) + ".jpg");
        file.getParentFile().mkdirs();
        final java.net.URLConnection connection = new java.net.URL(url).openConnection();
        unnamed.DownloadListeners.listeners.put(url, new unnamed.WallpaperSetCallback(this));
        unnamed.DownloadRequest request = new unnamed.DownloadRequest();
        request.url = url;
        request.body = connection::getContentLengthLong;
        unnamed.DownloadProgressTask task = new unnamed.DownloadProgressTask();
        task.download = request;
        try (InputStream in = connection.getInputStream(); java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                task.downloadedBytes += read;
                new unnamed.TaskRunnable3(task, 24).run();
            }
        } finally {
            unnamed.DownloadListeners.listeners.remove(url);
        }
        return file;
    }
}
