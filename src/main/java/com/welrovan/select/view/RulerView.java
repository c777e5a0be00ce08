/*
 * Vertical index strip that draws one character per row and shows "1" as a scaled icon instead of
 * text. Rows in the selection range are drawn at full opacity; the rest stay dimmed. Dragging
 * scrolls the strip when it is taller than the view. The finger's row is looked up in the owning
 * activity's sectionPositions to scroll its RecyclerView. The letters start from a set chosen by
 * locale and are replaced by setSectionIndexString. When the rows are shorter than the view, the
 * leftover height is shared out as a gap between them.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.zenroro.launcher.heart.R;

import java.util.Locale;

import unnamed.ThemeUtils;

public class RulerView extends View {

    public final Paint paint;
    public final float fontSize;
    /**
     * Total height of all rows; once the gap is applied it equals usableHeight.
     */
    public float contentHeight;
    public float usableHeight;
    /**
     * Vertical translation of the strip, kept between usableHeight - contentHeight and 0.
     */
    public float scrollOffset = 0.0f;
    /**
     * Previous y of the drag, while touchY holds the latest; their difference is the scroll step.
     */
    public float touchDownY = 0.0f;
    public float touchY = 0.0f;
    public float letterGap = 0.0f;
    public String letters;
    // range of highlighted indices, -1 when none
    public int selectionStart = -1;
    public int selectionEnd = -1;
    
    /**
     * Clears dithering and turns on bitmap filtering while the scaled icon is drawn.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(
            Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG);

    public final Bitmap selectedIcon;
    public final PorterDuffColorFilter selectedFilter;
    /**
     * Same color at alpha 100 of 255, matching the dimmed text.
     */
    public final PorterDuffColorFilter normalFilter;
    public ChoseAppsActivity activity;

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        selectedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_top_selected);
        // Default letter set for Korean, Russian or any other language; an activity normally
        // replaces it.
        String language = Locale.getDefault().getLanguage();
        if (language.equals(Locale.KOREA.getLanguage())) {
            this.letters = "@#ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
        } else if (language.equals("ru")) {
            this.letters = "@#АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
        } else {
            this.letters = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }

        int textColor = ThemeUtils.resolveColor(android.R.attr.textColorPrimary, context);
        Resources resources = context.getResources();
        fontSize = resources.getDimension(R.dimen.ruler_font_size);
        contentHeight = letters.length() * fontSize;
        Integer.toHexString(textColor);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is dimmed by default and raised to 255 only for selected rows.
        paint.setAlpha(100);
        selectedFilter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        int normalColor = Color.argb(100, Color.red(textColor), 
                Color.green(textColor), Color.blue(textColor));
        normalFilter = new PorterDuffColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
        paint.setTextSize(fontSize);
    }

    public void setSectionIndexString(String str) {
        letters = str;
        paint.setAlpha(100);
        selectionStart = -1;
        selectionEnd = -1;
        letters = new String(new StringBuilder().append(letters));
        // Before layout getHeight() is 0, so the gap stays 0 until onSizeChanged recomputes it.
        usableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        contentHeight = letters.length() * fontSize;
        if (contentHeight < usableHeight && letters.length() > 0) {
            // For 600 px usable and 10 letters of 40 px, the content is 400, so each gap is 20 and
            // contentHeight becomes 600, leaving nothing to scroll.
            letterGap = (usableHeight - contentHeight) / letters.length();
            contentHeight = usableHeight;
        } else {
            letterGap = 0;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float xPos = getWidth() >> 1;
        int paddingTop = getPaddingTop();
        int right = getWidth();
        int bottom = getHeight() - getPaddingBottom();
        canvas.save();
        canvas.clipRect(0, paddingTop, right, bottom);
        canvas.translate(0, scrollOffset);
        // Ascent is negative, so the first baseline sits one ascent below the top padding.
        float yPos = paddingTop - paint.ascent();
        for (int i = 0; i < letters.length(); i++) {
            String curLetter = letters.substring(i, i + 1);
            if ("1".equals(curLetter)) {
                canvas.save();
                // Shrinks the icon to 80% around the horizontal center.
                canvas.scale(0.8f, 0.8f, right / 2, 0);
                DrawFilter df = canvas.getDrawFilter();
                canvas.setDrawFilter(drawFilter);
                // Applies full-color tint and opacity only for this draw, then resets the paint
                // for the following rows.
                if (i >= selectionStart && i <= selectionEnd) {
                    paint.setColorFilter(selectedFilter);
                    paint.setAlpha(255);
                    canvas.drawBitmap(selectedIcon,
                            (right - selectedIcon.getWidth()) / 2,
                            yPos - selectedIcon.getHeight() / 2, paint);
                    paint.setAlpha(100);
                    paint.setColorFilter(null);
                } else {
                    paint.setColorFilter(normalFilter);
                    canvas.drawBitmap(selectedIcon,
                            (right - selectedIcon.getWidth()) / 2,
                            yPos - selectedIcon.getHeight() / 2, paint);
                    paint.setColorFilter(null);
                }
                canvas.setDrawFilter(df);
                canvas.restore();
                // An icon row advances by the bitmap's height instead of fontSize.
                yPos += letterGap + selectedIcon.getHeight();
            } else {
                if (i >= selectionStart && i <= selectionEnd) {
                    paint.setAlpha(255);
                    canvas.drawText(curLetter, xPos, yPos, paint);
                    paint.setAlpha(100);
                } else {
                    canvas.drawText(curLetter, xPos, yPos, paint);
                }
                yPos += letterGap + fontSize;
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        usableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        contentHeight = letters.length() * fontSize;
        if (contentHeight < usableHeight && letters.length() > 0) {
            letterGap = (usableHeight - contentHeight) / letters.length();
            contentHeight = usableHeight;
        } else {
            letterGap = 0;
        }
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled strip still consumes events without acting on them.
        if (!isEnabled()) {
            return true;
        } else {
            invalidate();
        }
        float newY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                touchY = event.getY();
                super.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Keeps the previous y so each move scrolls by its own delta; on ACTION_DOWN both
                // are equal, giving 0.
                touchDownY = touchY;
                touchY = event.getY();
                super.setPressed(true);
                break;
            // UP and CANCEL return without scrolling or jumping, clearing only the pressed state.
            // Other actions reset the touch state and the pressed state.
            case MotionEvent.ACTION_UP:
                super.setPressed(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                super.setPressed(false);
                return true;
            default:
                touchDownY = 0;
                touchY = 0;
                super.setPressed(false);
                return true;
        }
        newY = touchY - touchDownY;
        scrollOffset += newY;
        // With 500 px usable and 800 px content the offset stays within -300 to 0; when the
        // content fits, it stays at 0.
        if (scrollOffset > 0) {
            scrollOffset = 0;
        } else if (scrollOffset < usableHeight - contentHeight) {
            scrollOffset = usableHeight - contentHeight;
        }

        // Finger y inside the padded area, clamped to 0 to usableHeight.
        newY = event.getY() - getPaddingTop();
        if (newY <= 0) {
            newY = 0;
        } else if (newY >= usableHeight) {
            newY = usableHeight;
        }

        // Row under the finger: with y 130, offset -100 and 40 px rows, (130 + 100) / 40 gives 5.
        int intY = (int) ((newY - scrollOffset) / (fontSize + letterGap));
        if (intY < 0) {
            intY = 0;
        } else if (intY >= letters.length()) {
            // With an empty string this gives -1, and the check below then leaves the result
            // empty.
            intY = letters.length() - 1;
        }

        if (activity != null) {
            String result = "";
            if (intY >= 0 && intY + 1 <= letters.length()) {
                result = letters.substring(intY, intY + 1);
            }
            // A character with no entry, such as a default letter no app starts with, scrolls
            // nothing.
            Integer position = (Integer) activity.sectionPositions.get(result);
            if (position != null) {
                RecyclerView recyclerView = activity.recyclerView;
                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                    ((LinearLayoutManager) activity.recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(position, 0);
                }
            }
        }
        return true;
    }
}
