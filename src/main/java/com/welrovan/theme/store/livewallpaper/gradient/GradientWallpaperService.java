/*
 * Draws a vertical two-colour gradient over the whole frame instead of a saved picture.
 */
package com.welrovan.theme.store.livewallpaper.gradient;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.welrovan.theme.store.livewallpaper.PictureWallpaperService;

/** The gradient live wallpaper: a top-to-bottom gradient, it needs no saved picture. */
public class GradientWallpaperService extends PictureWallpaperService {
    @Override
    public String key() {
        // No preference key is needed because the overriding draw never reads one.
        return null;
    }

    @Override
    public void draw(Canvas canvas, Rect frame) {
        Paint paint = new Paint();
        // Both ends share x = 0, so the colour changes only from frame top to bottom. CLAMP keeps
        // the end colours past the ends.
        paint.setShader(new LinearGradient(0, frame.top, 0, frame.bottom, 0xFFE91E63, 0xFF3F51B5, Shader.TileMode.CLAMP));
        canvas.drawRect(frame, paint);
    }
}
