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
 * button; the progress bar shows while it is being set.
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
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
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
                try (InputStream in = getContentResolver().openInputStream(image)) {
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
}
