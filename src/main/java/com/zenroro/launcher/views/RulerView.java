package com.zenroro.launcher.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawer's letter index: the letters top to bottom, those of the apps on the page in sight lit.
 */
public class RulerView extends View {
    static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mFirstLit = -1;
    private int mLastLit = -1;
    private boolean mLightRange;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Lights the letters of the page's first and last app, and with lightRange every letter in
     * between; a letter not on the ruler counts as "#".
     */
    public void lightRuler(String firstLetter, String latestLetter, boolean lightRange) {
        mFirstLit = indexOf(firstLetter);
        mLastLit = indexOf(latestLetter);
        mLightRange = lightRange;
        invalidate();
    }

    /** Whether the letter at the index is lit. */
    public boolean isLit(int index) {
        if (mFirstLit < 0) {
            return false;
        }
        if (mLightRange) {
            return index >= Math.min(mFirstLit, mLastLit) && index <= Math.max(mFirstLit, mLastLit);
        }
        return index == mFirstLit || index == mLastLit;
    }

    private static int indexOf(String letter) {
        if (letter == null || letter.isEmpty()) {
            return -1;
        }
        int index = LETTERS.indexOf(Character.toUpperCase(letter.charAt(0)));
        return Math.max(0, index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            mPaint.setColor(isLit(i) ? Color.WHITE : 0x66FFFFFF);
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, step * (i + 0.75f), mPaint);
        }
    }
}
