/*
 * Configures the LiuDigtalClock weather clock with its fifth layout, a fixed 24-hour format, and
 * neither typeface nor text color changes.
 */
package com.zenroro.launcher.widget.weather;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenroro.launcher.heart.R;
import com.weather.widget.LiuDigtalClock;

public class LiuDigitalClock5 extends LiuDigtalClock {

    public LiuDigitalClock5(Context context) {
        this(context, null);
    }

    public LiuDigitalClock5(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigitalClock5(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports 24-hour format unconditionally.
     */
    @Override
    public boolean is24HourFormat() {
        return true;
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.digital_clock_widget5;
    }

    /**
     * Both customisation hooks return false, so typeface and text color changes are refused for
     * this clock.
     */
    @Override
    public boolean supportChangeTypeface() {
        return false;
    }

    @Override
    public boolean isSupportChangeTextColor() {
        return false;
    }

    /**
     * This empty override and the one below keep the superclass versions from running.
     */
    @Override
    public void removeSecondUpdate() {
    }

    @Override
    public void onDateChange() {

    }
}
