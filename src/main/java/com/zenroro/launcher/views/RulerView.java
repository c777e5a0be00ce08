package com.zenroro.launcher.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.allapps.AllAppsContainerView;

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

    /** The place of the letter on the ruler; -1 for none. */
    public static int indexOf(String letter) {
        if (letter == null || letter.isEmpty()) {
            return -1;
        }
        int index = LETTERS.indexOf(Character.toUpperCase(letter.charAt(0)));
        return Math.max(0, index);
    }

    /** A touch on a letter pages the drawer to that letter's apps; letting go ends it. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        AllAppsContainerView appsView = Launcher.getLauncher(getContext()).getAppsView();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            appsView.onRulerLetter(null);
        } else {
            int index = (int) (ev.getY() * LETTERS.length() / Math.max(1, getHeight()));
            index = Math.max(0, Math.min(LETTERS.length() - 1, index));
            appsView.onRulerLetter(LETTERS.substring(index, index + 1));
        }
        return true;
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
