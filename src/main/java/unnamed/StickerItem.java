/*
 * Places one sticker bitmap on the canvas through a single matrix built from center, scale,
 * rotation and flipped, and uses that matrix both to draw it and to test touches. draw rebuilds
 * the matrix first. contains and controlAt use whatever matrix the last updateMatrix or draw left,
 * so call updateMatrix after changing a field and before hit-testing. init sets up the white
 * outline paint and should run before the first selected draw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.renmeria.RenmeRiaEdit;

/**
 * A sticker on the edit canvas: its picture placed at center, scaled, turned by rotation (degrees)
 * and maybe mirrored. While selected it shows a frame with three controls: delete at the top left,
 * mirror at the top right, rotate-and-scale at the bottom right.
 */
public final class StickerItem {
    public final RenmeRiaEdit edit;
    public final Bitmap bitmap;
    public final Point center;
    public final Bitmap rotateIcon;
    public final Bitmap overturnIcon;
    public final Bitmap deleteIcon;
    public String name;
    public boolean isLive;
    public float scale = 1.0f;
    public float rotation = 0.0f;
    public boolean flipped;
    public final Matrix matrix = new Matrix();
    public final Paint framePaint = new Paint();

    public StickerItem(RenmeRiaEdit edit, Bitmap bitmap, int centerX, int centerY, Bitmap rotateIcon,
                       Bitmap overturnIcon, Bitmap deleteIcon) {
        this.edit = edit;
        this.bitmap = bitmap;
        this.center = new Point(centerX, centerY);
        this.rotateIcon = rotateIcon;
        this.overturnIcon = overturnIcon;
        this.deleteIcon = deleteIcon;
    }

    public void init() {
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2.0f);
        updateMatrix();
    }

    public void updateMatrix() {
        matrix.reset();
        // Order matters: move the bitmap's middle to the origin, mirror and scale there, rotate
        // about it, then move it to center, so scaling and turning pivot on the sticker's middle.
        matrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
        matrix.postScale(flipped ? -scale : scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(center.x, center.y);
    }

    /** The corner (0 top left, 1 top right, 2 bottom right) in canvas coordinates. */
    public float[] corner(int index) {
        float[] point = {index == 0 ? 0 : bitmap.getWidth(), index == 2 ? bitmap.getHeight() : 0};
        if (flipped) {
            // When mirrored, left and right swap in bitmap space so corner 0 stays on the
            // sticker's on-screen left. For a 100-wide bitmap, corner 0 starts at x 100, which the
            // negative x scale sends to the left.
            point[0] = bitmap.getWidth() - point[0];
        }
        matrix.mapPoints(point);
        return point;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the touch back into bitmap space, so the rectangle test follows rotation, scale and
        // mirroring.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(point[0], point[1]);
    }

    /** Which control (0 delete, 1 mirror, 2 rotate) is at (x, y), or -1. */
    public int controlAt(float x, float y) {
        Bitmap[] icons = {deleteIcon, overturnIcon, rotateIcon};
        for (int i = 0; i < 3; i++) {
            float[] point = corner(i);
            // The hit radius is the icon's width, or 24 pixels when the icon is missing. Corners
            // are tried in order, so where circles overlap the lowest index wins.
            float radius = icons[i] != null ? icons[i].getWidth() : 24.0f;
            if (Math.hypot(x - point[0], y - point[1]) <= radius) {
                return i;
            }
        }
        return -1;
    }

    public void draw(Canvas canvas, boolean selected) {
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
        if (selected) {
            float[] pts = {corner(0)[0], corner(0)[1], corner(1)[0], corner(1)[1], corner(2)[0], corner(2)[1]};
            canvas.drawLine(pts[0], pts[1], pts[2], pts[3], framePaint);
            canvas.drawLine(pts[2], pts[3], pts[4], pts[5], framePaint);
            Bitmap[] icons = {deleteIcon, overturnIcon, rotateIcon};
            for (int i = 0; i < 3; i++) {
                if (icons[i] != null) {
                    canvas.drawBitmap(icons[i], pts[i * 2] - icons[i].getWidth() / 2.0f,
                            pts[i * 2 + 1] - icons[i].getHeight() / 2.0f, null);
                }
            }
        }
    }
}
