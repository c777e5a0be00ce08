/*
 * A custom View that draws a background bitmap stretched to the view, then the stickers in list
 * order, so later stickers sit on top. In editable mode the gesture is chosen on ACTION_DOWN and
 * stored in touchMode, together with the starting angle, distance, rotation and scale. ACTION_MOVE
 * applies that gesture to the selected sticker, and any other action ends it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * The sticker editor's canvas: the background filling the view and the stickers over it. When
 * editable, a touch selects the top sticker under it and drags it; on the selected sticker its
 * controls delete, mirror, or turn and scale it around its center.
 */
public final class EditCanvas extends View {
    public Bitmap background;
    /**
     * Drawing order: index 0 is at the bottom and the last sticker is on top.
     */
    public final ArrayList<StickerItem> stickers = new ArrayList<>();
    public boolean editable;
    public final int canvasWidth;
    public final int canvasHeight;
    /**
     * Only this sticker is drawn with its controls, and only while editable.
     */
    public StickerItem selected;
    /** What the touch in progress does: 0 drag, 2 turn and scale, -1 nothing. */
    public int touchMode = -1;
    /**
     * The previous touch point; a drag moves the sticker by the difference from it.
     */
    public float lastX;
    public float lastY;
    /**
     * These four hold the angle and distance from the sticker's center at ACTION_DOWN, and the
     * sticker's rotation and scale at that moment. Each move is measured against these values, not
     * against the last move.
     */
    public float startAngle;
    public float startDistance;
    public float startRotation;
    public float startScale;

    public EditCanvas(Context context, Bitmap background, int width, int height) {
        super(context);
        this.background = background;
        this.canvasWidth = width;
        this.canvasHeight = height;
    }

    /** A canvas on the picture at path; throws when the picture cannot be read. */
    public static EditCanvas fromPath(Context context, String path, int width, int height) throws FileNotFoundException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new FileNotFoundException(path);
        }
        return new EditCanvas(context, bitmap, width, height);
    }

    public void addSticker(StickerItem stickerItem) {
        stickers.add(stickerItem);
        // A newly added sticker becomes the selected one, so it shows its controls at once.
        selected = stickerItem;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background != null) {
            // A null source rect draws the whole bitmap, scaled into the view's current size.
            canvas.drawBitmap(background, null, new Rect(0, 0, getWidth(), getHeight()), null);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas, editable && sticker == selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            // false lets the touch pass on to other views while the canvas is read-only.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Each gesture starts with no action. Deleting or mirroring happens once here and
                // leaves touchMode at -1, so moves do nothing until the next down.
                touchMode = -1;
                // The selected sticker's controls are tested before any sticker body, so they win
                // where they overlap another sticker.
                int control = selected != null ? selected.controlAt(x, y) : -1;
                if (control == 0) {
                    stickers.remove(selected);
                    selected = null;
                } else if (control == 1) {
                    selected.flipped = !selected.flipped;
                } else if (control == 2) {
                    touchMode = 2;
                    startAngle = angle(x, y);
                    startDistance = distance(x, y);
                    startRotation = selected.rotation;
                    startScale = selected.scale;
                } else {
                    selected = null;
                    // Searching from the end picks the topmost sticker under the touch; a miss
                    // leaves nothing selected.
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            selected = stickers.get(i);
                            touchMode = 0;
                            break;
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 0) {
                    // The center moves by whole pixels, and x and y are then set to lastX and
                    // lastY plus that step, so the dropped fraction carries into the next move.
                    // For example, lastX 10 and x 12.7 give dx 2 and a new lastX of 12, so a later
                    // x of 13.4 still moves the sticker by 1.
                    int dx = (int) (x - lastX);
                    int dy = (int) (y - lastY);
                    selected.center.offset(dx, dy);
                    x = lastX + dx;
                    y = lastY + dy;
                } else if (touchMode == 2 && startDistance > 0) {
                    selected.rotation = startRotation + angle(x, y) - startAngle;
                    // Scale follows the ratio of the distances: a start of 50, a current 75 and a
                    // startScale of 1 give 1.5.
                    selected.scale = startScale * distance(x, y) / startDistance;
                }
                break;
            default:
                // Up, cancel and any other action end the gesture.
                touchMode = -1;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // true keeps this view receiving the rest of the gesture's events.
        return true;
    }

    private float angle(float x, float y) {
        // Degrees from the center, in -180..180 as atan2 gives them; the change from startAngle is
        // added to startRotation.
        return (float) Math.toDegrees(Math.atan2(y - selected.center.y, x - selected.center.x));
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - selected.center.x, y - selected.center.y);
    }
}
