/*
 * Runs a live wallpaper that loops a muted video from the path stored in the video_wallpaper
 * preferences. Each engine owns at most one MediaPlayer. The first surface triggers playback. A
 * "change_video" broadcast from this app re-reads the path and restarts playback. Visibility
 * pauses and resumes the player. Surface loss and engine destruction release it.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The video live wallpaper: it loops the video saved under KEY_VIDEO_PATH, and the "change_video"
 * broadcast makes it switch to the newly saved one.
 */
public class VideoWallpaperService extends WallpaperService {
    public static final String PREFS_NAME = "video_wallpaper";
    public static final String KEY_VIDEO_PATH = "video_path";
    public static final String KEY_VIDEO_NAME = "video_name";

    /** Asks the system to set this service as the live wallpaper. */
    public static void startVideoWallpaper(Context context) {
        // First asks the system to preview this exact service. If no activity handles that, it
        // opens the general live wallpaper chooser. If neither exists, nothing happens. NEW_TASK
        // is added because the context may not be an activity.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaperService.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    private class VideoEngine extends Engine {
        private MediaPlayer mPlayer;
        private SurfaceHolder mHolder;
        /**
         * play reads the path again from preferences, so a sender must save the new path before
         * sending the broadcast.
         */
        private final BroadcastReceiver mChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                play();
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Not exported, so only broadcasts from this app reach it. It is paired with the
            // unregister in onDestroy.
            registerReceiver(mChangeReceiver, new IntentFilter("change_video"), Context.RECEIVER_NOT_EXPORTED);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mHolder = holder;
            // Playback needs the holder, so a broadcast received before this point does nothing.
            play();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // The player is null when no path is saved, no surface exists, or preparing failed.
            if (mPlayer == null) {
                return;
            }
            if (visible) {
                mPlayer.start();
            } else {
                mPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // The player draws into this surface, so it is released before the surface goes.
            // Clearing mHolder makes later broadcasts skip playback.
            release();
            mHolder = null;
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(mChangeReceiver);
            release();
            super.onDestroy();
        }

        private void play() {
            // Releasing first means switching videos never leaves two players on one surface.
            release();
            String path = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_VIDEO_PATH, null);
            if (path == null || mHolder == null) {
                return;
            }
            mPlayer = new MediaPlayer();
            try {
                // The surface is set before prepare. prepare blocks until the file is ready.
                mPlayer.setSurface(mHolder.getSurface());
                mPlayer.setDataSource(path);
                mPlayer.setLooping(true);
                mPlayer.setVolume(0f, 0f);
                mPlayer.prepare();
                mPlayer.start();
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
                // After a failure mPlayer is null again, so visibility changes skip it until the
                // next successful play.
                release();
            }
        }

        private void release() {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }
}
