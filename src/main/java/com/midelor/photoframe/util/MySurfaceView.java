package com.midelor.photoframe.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * The crop screens' photo panel (R.id.rahmen_panel): draws the picked photo scaled to cover the
 * panel and lets the user drag it under the frame's mask. The crop screen saves what the panel
 * draws (draw(Canvas)), so the photo's place on the panel is the place it gets in the frame.
 */
public class MySurfaceView extends View {
    /** The listener that the crop screen hands to the panel. */
    public Object drawer;
    private Bitmap photo;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;
    private final Matrix matrix = new Matrix();

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the photo at uri, centred; null clears the panel. A photo that cannot be read throws
     * IllegalArgumentException.
     */
    public void setPhotoUri(Uri uri) {
        photo = null;
        offsetX = 0;
        offsetY = 0;
        if (uri != null) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                photo = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new IllegalArgumentException("Cannot read " + uri, e);
            }
            if (photo == null) {
                throw new IllegalArgumentException("Not a picture: " + uri);
            }
        }
        update();
    }

    /** Draws the panel again. */
    public void update() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (photo == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.max((float) getWidth() / photo.getWidth(), (float) getHeight() / photo.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - photo.getWidth() * scale) / 2 + offsetX,
                (getHeight() - photo.getHeight() * scale) / 2 + offsetY);
        canvas.drawBitmap(photo, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX += event.getX() - lastX;
                offsetY += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                update();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
