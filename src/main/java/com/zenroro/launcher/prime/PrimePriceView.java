/*
 * Draws one selectable plan option: a rounded outline, the plan label at the left, and the price
 * centered in a block at the right edge. setSetMeal and setPrice measure their text at once and
 * cache the widths, and onDraw only reads those widths. When the view is selected, the outline and
 * a filled price block are painted with one vertical gradient shader, which onLayout stretches to
 * the view height. When it is not selected, a single-color outline is drawn instead. Text colors
 * are reassigned on every draw from isSelected.
 */
package com.zenroro.launcher.prime;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenroro.launcher.heart.R;

public final class PrimePriceView extends View {
    private final int mainTextColor;
    /**
     * Pixel sizes are computed from the system display density once, when the class loads. At
     * density 2, this 16dp left inset becomes 32px.
     */
    private static final float setMealPaddingLeft = 16 * Resources.getSystem().getDisplayMetrics().density;
    private final TextPaint setMealPaint;
    private final TextPaint pricePaint;
    /**
     * Lower bound for the width of the price block; onDraw takes the larger of this and the padded
     * price width.
     */
    private static final float priceMinWidth = 80 * Resources.getSystem().getDisplayMetrics().density;
    private static final float pricePaddingHorizontal = 10 * Resources.getSystem().getDisplayMetrics().density;
    private String setMeal;
    private float setMealWidth;
    private String price;
    private float priceWidth;
    /**
     * The gradient runs from y=0 to y=1 in its own space, and onLayout scales it to the view
     * height. Both bgPaint and selectPaint use it, so one matrix update covers the outline and the
     * fill.
     */
    private final LinearGradient gradientShader;
    private final Matrix shaderMatrix;
    private final Paint bgPaint;
    private final Paint bgUnSelectedPaint;
    private final Paint selectPaint;
    private final Path path;

    /**
     * Both constructors build identical paints and initial text, so a change to one must be copied
     * to the other.
     */
    public PrimePriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mainTextColor = 0xff666666;
        setMealPaint = new TextPaint();
        setMealPaint.setAntiAlias(true);
        setMealPaint.setTextAlign(Paint.Align.CENTER);
        setMealPaint.setColor(Color.BLACK);
        setMealPaint.setTextSize(14 * Resources.getSystem().getDisplayMetrics().density);
        pricePaint = new TextPaint();
        pricePaint.setAntiAlias(true);
        pricePaint.setTextAlign(Paint.Align.CENTER);
        pricePaint.setColor(Color.BLACK);
        pricePaint.setTextSize(14 * Resources.getSystem().getDisplayMetrics().density);
        pricePaint.setFakeBoldText(true);
        // Until the setters are called, the label is empty and the price shows "...". Both widths
        // are measured here so that the cached widths match the initial text.
        setMeal = "";
        setMealWidth = setMealPaint.measureText(setMeal);
        price = "...";
        priceWidth = pricePaint.measureText(price);

        int gradient_start = 0xff01c0f9;
        int gradient_end = 0xff0161ea;
        gradientShader = new LinearGradient(0, 0, 0, 1, gradient_start, gradient_end, Shader.TileMode.CLAMP);
        shaderMatrix = new Matrix();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(1 * Resources.getSystem().getDisplayMetrics().density);
        bgPaint.setShader(gradientShader);
        bgUnSelectedPaint = new Paint();
        bgUnSelectedPaint.setAntiAlias(true);
        bgUnSelectedPaint.setStyle(Paint.Style.STROKE);
        bgUnSelectedPaint.setStrokeWidth(1 * Resources.getSystem().getDisplayMetrics().density);
        bgUnSelectedPaint.setColor(0xffdcdcdc);
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setShader(gradientShader);

        path = new Path();
    }

    public PrimePriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mainTextColor = 0xff666666;
        setMealPaint = new TextPaint();
        setMealPaint.setAntiAlias(true);
        setMealPaint.setTextAlign(Paint.Align.CENTER);
        setMealPaint.setColor(Color.BLACK);
        setMealPaint.setTextSize(14 * Resources.getSystem().getDisplayMetrics().density);
        pricePaint = new TextPaint();
        pricePaint.setAntiAlias(true);
        pricePaint.setTextAlign(Paint.Align.CENTER);
        pricePaint.setColor(Color.BLACK);
        pricePaint.setTextSize(14 * Resources.getSystem().getDisplayMetrics().density);
        pricePaint.setFakeBoldText(true);
        setMeal = "";
        setMealWidth = setMealPaint.measureText(setMeal);
        price = "...";
        priceWidth = pricePaint.measureText(price);

        int gradient_start = 0xff01c0f9;
        int gradient_end = 0xff0161ea;
        gradientShader = new LinearGradient(0, 0, 0, 1, gradient_start, gradient_end, Shader.TileMode.CLAMP);
        shaderMatrix = new Matrix();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(1 * Resources.getSystem().getDisplayMetrics().density);
        bgPaint.setShader(gradientShader);
        bgUnSelectedPaint = new Paint();
        bgUnSelectedPaint.setAntiAlias(true);
        bgUnSelectedPaint.setStyle(Paint.Style.STROKE);
        bgUnSelectedPaint.setStrokeWidth(1 * Resources.getSystem().getDisplayMetrics().density);
        bgUnSelectedPaint.setColor(0xffdcdcdc);
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setShader(gradientShader);

        path = new Path();
    }

    public final String getPrice() {
        return price;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // The radius is read on every draw. The price block arcs use the same radius, so its right
        // corners line up with the outline.
        float cornerRadius = getContext().getResources().getDimension(R.dimen.global_corner_radius);
        // A stroke is centered on the shape edge. Insetting the rectangle by half the stroke width
        // keeps the whole stroke inside the view.
        final var halfStrokeWidth = bgPaint.getStrokeWidth() / 2f;
        final float priceViewWidth = priceWidth + pricePaddingHorizontal;
        // The price text width plus 10dp padding, but never less than 80dp. At density 2, a 60px
        // price gives max(160, 80) = 160px, and a 200px price gives 220px.
        final var priceBlockWidth = Math.max(priceMinWidth, priceViewWidth);
        final var fontMetrics = setMealPaint.getFontMetrics();
        if (isSelected()) {
            canvas.drawRoundRect(halfStrokeWidth, halfStrokeWidth, getWidth() - halfStrokeWidth,
                    getHeight() - halfStrokeWidth, cornerRadius, cornerRadius, bgPaint);
            // The paints are shared between both states, so the text colors must be set on every
            // draw before any text is drawn.
            setMealPaint.setColor(0xff0068fd);
            pricePaint.setColor(Color.WHITE);
            // Traces the price block. It starts at the block's top-left and runs along the top
            // edge, arcs down the top-right corner, runs down the right edge, arcs round the
            // bottom-right corner and goes back along the bottom. close() then adds the straight
            // left edge.
            path.reset();
            path.moveTo(getWidth() - priceBlockWidth, 0);
            path.lineTo(getWidth() - cornerRadius, 0);
            path.arcTo(getWidth() - cornerRadius * 2f, 0, getWidth(), cornerRadius * 2f, -90f, 90f, false);
            path.lineTo(getWidth(), getHeight() - cornerRadius);
            path.arcTo(getWidth() - cornerRadius * 2f, getHeight() - cornerRadius * 2f, getWidth(),
                    getHeight(), 0f, 90f, false);
            path.lineTo(getWidth() - priceBlockWidth, getHeight());
            path.close();
            canvas.drawPath(path, selectPaint);
        } else {
            canvas.drawRoundRect(halfStrokeWidth, halfStrokeWidth, getWidth() - halfStrokeWidth,
                    getHeight() - halfStrokeWidth, cornerRadius, cornerRadius, bgUnSelectedPaint);
            setMealPaint.setColor(mainTextColor);
            pricePaint.setColor(mainTextColor);
        }
        // Baseline that centers the font's top-to-bottom box vertically. With height 100, top -30
        // and bottom 8, the box is 38 tall, (100 - 38) / 2 = 31, and the baseline is 30 + 31 = 61.
        // Both paints use the same 14dp size, so one baseline serves both texts.
        final var textY = -fontMetrics.top + (getHeight() - (fontMetrics.bottom - fontMetrics.top)) / 2f;
        // The paint is center-aligned, so x = padding + half the width places the label's left
        // edge at 16dp.
        canvas.drawText(setMeal, setMealPaddingLeft + setMealWidth / 2f, textY, setMealPaint);
        // Centers the price inside the right block of width priceBlockWidth.
        canvas.drawText(price, getWidth() - priceBlockWidth / 2f, textY, pricePaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super so that getHeight returns the new height. Scaling y by that height maps
        // the unit gradient onto the full view; in a 120px tall view, the gradient starts at y=0
        // and ends at y=120.
        float sy = getHeight();
        shaderMatrix.setScale(1, sy);
        gradientShader.setLocalMatrix(shaderMatrix);
    }

    /**
     * Re-measures before invalidating, because onDraw sizes the price block from the cached
     * priceWidth.
     */
    public final void setPrice(String price) {
        this.price = price;
        priceWidth = pricePaint.measureText(price);
        invalidate();
    }

    public final void setSetMeal(String setMeal) {
        this.setMeal = setMeal;
        // The cached label width sets the label's x position in onDraw.
        setMealWidth = setMealPaint.measureText(setMeal);
        invalidate();
    }
}
