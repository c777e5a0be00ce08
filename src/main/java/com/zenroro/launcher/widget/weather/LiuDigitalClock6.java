/*
 * Adapts the LiuDigtalClock weather clock to its sixth layout, which adds a divider line and a
 * moon image. onMeasure sizes the moon from the height it is offered, keeping a fixed aspect
 * ratio. updateStyle recolors the line, moon and texts when the style equals the superclass's dark
 * or light color.
 */
package com.zenroro.launcher.widget.weather;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenroro.launcher.heart.R;
import com.weather.widget.LiuDigtalClock;

public class LiuDigitalClock6 extends LiuDigtalClock {
    /**
     * Field initializers run after the superclass constructor returns, so these lookups find views
     * it has already added; findViewById gives null for an absent id.
     */
    private View line = findViewById(R.id.digital_clock_line);
    private ImageView moon = findViewById(R.id.digital_clock_moon);
    /**
     * Opaque color applied to the line, texts and weather icon in the dark style.
     */
    private int mDarkColor6 = 0xFF3368A2;

    public LiuDigitalClock6(Context context) {
        this(context, null);
    }

    public LiuDigitalClock6(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigitalClock6(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean is24HourFormat() {
        return true;
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.digital_clock_widget6;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The moon takes 70% of the offered height and a width in the ratio 392:152; e.g. a height
        // of 200 gives 140, and 140 * 392 / 152 = 361 after integer division.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = moon.getLayoutParams();
        layoutParams.height = (int) (heightSize * 0.7);
        layoutParams.width = layoutParams.height * 392 / 152;
        // Setting new layout params requests another layout pass for the moon.
        moon.setLayoutParams(layoutParams);
    }

    @Override
    public boolean supportChangeTypeface() {
        return false;
    }

    @Override
    public boolean isSupportChangeTextColor() {
        return true;
    }

    @Override
    public void removeSecondUpdate() {

    }

    @Override
    public void onDateChange() {

    }

    @Override
    public void updateStyle(int style) {
        super.updateStyle(style);
        // Styles are compared against the superclass's mDarkColor and mLightColor; any other value
        // gets only the superclass styling.
        if (style == mDarkColor){
            if (line != null) {
                // In the dark style every part, including the weather icon tint, switches to
                // mDarkColor6, and the moon switches to its dark image.
                line.setBackgroundColor(mDarkColor6);
            }
            if (moon != null){
                moon.setImageResource(R.drawable.moon_dark);
            }

            if (clockTimeTv != null) {
                clockTimeTv.setTextColor(mDarkColor6);
            }
            if (calendarTv != null){
                calendarTv.setTextColor(mDarkColor6);
            }
            if (temperatureTv != null) {
                temperatureTv.setTextColor(mDarkColor6);
            }
            if (weatherIconIv != null){
                weatherIconIv.setColorFilter(mDarkColor6, PorterDuff.Mode.SRC_ATOP);
            }
        }else if (style == mLightColor){
            if (line != null) {
                // In the light style the line takes the style value itself as its color and the
                // moon shows its normal image; text colors are left as the superclass set them.
                line.setBackgroundColor(style);
            }
            if (moon != null){
                moon.setImageResource(R.drawable.moon);
            }
        }
    }
}
