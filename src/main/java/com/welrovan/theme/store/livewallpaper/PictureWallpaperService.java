package com.welrovan.theme.store.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;

import unnamed.LiveWallpaperStateFlows;

/**
 * A store live wallpaper that draws the picture saved for it in LiveWallpaperStateFlows under
 * key(), filling the screen; a path that is not absolute is under the store folder, a folder
 * stands for its background.jpg. Black while nothing is saved.
 */
public abstract class PictureWallpaperService extends WallpaperService {

    public abstract String key();

    /** Draws the whole screen; by default the saved picture. */
    public void draw(Canvas canvas, Rect frame) {
        canvas.drawColor(Color.BLACK);
        String path = LiveWallpaperStateFlows.prefs(this).getString(key(), null);
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(KKStoreTabHostActivity.sdPath, path);
        }
        if (file.isDirectory()) {
            file = new File(file, "background.jpg");
        }
        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        if (picture != null) {
            canvas.drawBitmap(picture, null, frame, null);
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    try {
                        draw(canvas, holder.getSurfaceFrame());
                    } finally {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        };
    }
}
