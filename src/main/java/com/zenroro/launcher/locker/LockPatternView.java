/*
 * Touches build the pattern as a list of cell numbers. ACTION_DOWN clears it and calls
 * onPatternStart, each later event adds the cell under the finger, and ACTION_UP passes a copy to
 * onPatternDetected. onDraw draws nine grey dots and joins the cells in order. clearPattern resets
 * both the list and the mode, while setDisplayMode changes only the mode.
 */
package com.zenroro.launcher.locker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A 3 x 3 grid of dots with the pattern drawn through them, its cells numbered 1 to 9 row by
 * row, which the user draws by touch while input is enabled. A wrong pattern shows in red until
 * it is cleared.
 */
public class LockPatternView extends View {
    private final ArrayList<Integer> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode;
    private boolean inputEnabled = true;
    private OnPatternListener onPatternListener;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears each pattern: its start, and the pattern once the finger lifts. */
    public void setOnPatternListener(OnPatternListener listener) {
        onPatternListener = listener;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = null;
        invalidate();
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the view does not take the gesture, so it gets no later events of
        // it.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Clearing here also drops a Wrong mode left from the last try, so every gesture
            // starts empty.
            clearPattern();
            if (onPatternListener != null) {
                onPatternListener.onPatternStart();
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (onPatternListener != null && !pattern.isEmpty()) {
                // A copy is passed, so the next ACTION_DOWN clearing this list does not change the
                // listener's list. A touch that hit no cell reports nothing.
                onPatternListener.onPatternDetected(new ArrayList<>(pattern));
            }
            return true;
        }
        // Each axis is split into thirds; for example, x 250 in a 300-wide view gives column 2.
        int column = (int) (event.getX() * 3 / getWidth());
        int row = (int) (event.getY() * 3 / getHeight());
        if (column >= 0 && column < 3 && row >= 0 && row < 3) {
            // Cells are numbered row by row from 1, so row 1, column 2 is cell 6.
            int cell = row * 3 + column + 1;
            // A cell is taken only once per pattern. Cells passed over between two touched cells
            // are not added.
            if (!pattern.contains(cell)) {
                pattern.add(cell);
                invalidate();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) / 10f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        for (int cell = 0; cell < 9; cell++) {
            canvas.drawCircle(cellWidth * (cell % 3 + 0.5f), cellHeight * (cell / 3 + 0.5f), radius, paint);
        }
        paint.setColor(displayMode == DisplayMode.Wrong ? Color.RED : Color.BLUE);
        paint.setStrokeWidth(radius);
        for (int i = 1; i < pattern.size(); i++) {
            // Stored numbers run 1 to 9, so 1 is taken off to get the 0-based index that % 3 and /
            // 3 expect.
            int from = pattern.get(i - 1) - 1;
            int to = pattern.get(i) - 1;
            canvas.drawLine(cellWidth * (from % 3 + 0.5f), cellHeight * (from / 3 + 0.5f),
                    cellWidth * (to % 3 + 0.5f), cellHeight * (to / 3 + 0.5f), paint);
        }
    }
}
