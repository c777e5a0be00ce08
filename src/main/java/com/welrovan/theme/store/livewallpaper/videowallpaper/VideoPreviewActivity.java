package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenroro.launcher.heart.R;

import unnamed.ClickDispatcher3;
import unnamed.VideoDownloadTask;

/**
 * The preview of a video wallpaper (extras "video_url", "thumb_url", "video_name", "video_path"):
 * its button downloads the video and plays it, and once it plays, sets it as the wallpaper.
 */
public class VideoPreviewActivity extends Activity {
    public Activity activity;
    public VideoView videoView;
    /** The surface the video shows on (the video view's own). */
    public android.view.SurfaceView surfaceView;
    public TextView downloadButton;
    public String videoUrl;
    public String thumbUrl;
    public String videoName;
    public String videoPath;
    public VideoDownloadTask downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        videoUrl = getIntent().getStringExtra("video_url");
        thumbUrl = getIntent().getStringExtra("thumb_url");
        videoName = getIntent().getStringExtra("video_name");
        videoPath = getIntent().getStringExtra("video_path");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(this);
        surfaceView = videoView;
        videoView.setId(R.id.video_preview);
        root.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        downloadButton = new TextView(this);
        downloadButton.setId(R.id.video_download);
        downloadButton.setText(R.string.download);
        downloadButton.setOnClickListener(new ClickDispatcher3(this, 11));
        root.addView(downloadButton);
        setContentView(root);
        if (videoPath != null) {
            play(videoPath);
        }
    }

    /**
     * Opens the preview of a video wallpaper: its address and thumbnail (null for one already
     * downloaded), its name, and its place in the list that opened it (extra "position").
     */
    public static void startPreview(Activity activity, String videoUrl, String thumbUrl, String videoName, int position) {
        android.content.Intent intent = new android.content.Intent(activity, VideoPreviewActivity.class);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("thumb_url", thumbUrl);
        intent.putExtra("video_name", videoName);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /** Plays the downloaded video in a loop; the button then sets it as the wallpaper. */
    public void play(String path) {
        videoPath = path;
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.start();
        downloadButton.setText(R.string.apply);
        downloadButton.setClickable(true);
    }
}
