/*
 * Wraps the LiuDigtalClock weather clock so it follows the launcher's wallpaper state. When
 * WallpaperRecommendHelper reports the 3D wallpaper is on, text and weather-icon colors are
 * replaced with the device profile's iconLabelColor. Otherwise the caller's color passes through,
 * and updateImageColor picks a dark or light background from the wallpaper palette. updateStyle
 * then shrinks the clock text until it fits the space left beside the calendar line.
 */
package com.zenroro.launcher.widget.weather;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.wallpaperrecommendation.WallpaperRecommendHelper;
import com.weather.widget.LiuDigtalClock;

import unnamed.PaletteHelper;

public class AdaptLiuDigitalClock extends LiuDigtalClock {

    public AdaptLiuDigitalClock(Context context) {
        this(context, null);
    }

    public AdaptLiuDigitalClock(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptLiuDigitalClock(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutResourcesID() {
        return 0;
    }


    @Override
    public void setWeatherIconColorFilter(boolean isChanged, int color) {
        // With the 3D wallpaper on, the passed color is ignored so the icon tint matches the
        // launcher's icon label color; the early return keeps the later super call from overriding
        // it.
        if (WallpaperRecommendHelper.isEnableWallpaper3D(getContext())) {
            super.setWeatherIconColorFilter(isChanged,
                    LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile()
                            .getDeviceProfile(getContext()).iconLabelColor);
            return;
        }
        super.setWeatherIconColorFilter(isChanged, color);
    }

    /**
     * Empty override, so the superclass removeSecondUpdate is not run for this clock.
     */
    @Override
    public void removeSecondUpdate() {
    }

    @Override
    public void updateStyle(int style) {
        // The superclass styling runs first, so the loop below starts from whatever text size and
        // measurements it leaves.
        super.updateStyle(style);
        //这边进行文字大小适配
        int maxHeight = (int) (getMeasuredHeight() * 0.79f) - (int) (5 * Resources.getSystem().getDisplayMetrics().density)
                - calendarTv.getMeasuredHeight();
        // maxHeight is 79% of this view's measured height, minus 5dp converted with the system
        // density, minus the calendar line's height; e.g. height 300 at density 2 with a 40px
        // calendar gives 237 - 10 - 40 = 187.
        int lastClockTextHeight = clockTimeTv.getMeasuredHeight();
        // Shrinks the clock text 1px per pass while it is taller than maxHeight and also taller
        // than half the view; in the example a 200px clock shrinks until it is at most 187. A zero
        // height, as before any measure, skips the loop.
        while (clockTimeTv.getMeasuredHeight() != 0 && clockTimeTv.getMeasuredHeight() > maxHeight
                && clockTimeTv.getMeasuredHeight() > getMeasuredHeight() / 2) {
            clockTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, clockTimeTv.getTextSize() - 1);
            // Re-measures unconstrained so the next check sees the height for the new text size.
            clockTimeTv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // If one pixel less left the height unchanged, the loop exits rather than repeating
            // with the same height.
            if (lastClockTextHeight == clockTimeTv.getMeasuredHeight()) {
                break;
            }
            lastClockTextHeight = clockTimeTv.getMeasuredHeight();
        }
    }

    @Override
    public void updateImageColor(int color) {
        super.updateImageColor(color);
        // Only without the 3D wallpaper and once the palette helper has a source does the
        // background follow the wallpaper palette; otherwise the background is left as it was.
        if (!WallpaperRecommendHelper.isEnableWallpaper3D(
                getContext()) && PaletteHelper.getInstance().source != null) {
            Palette palette = PaletteHelper.getInstance().extractPalette(getContext());
            boolean darkPalette = PaletteHelper.getInstance().isDarkPalette(palette);
            // A dark palette gets the dark background drawable, a light one the regular
            // background.
            if (darkPalette) {
                this.setBackgroundResource(R.drawable.weather_widget_dark_bg);
            } else {
                this.setBackgroundResource(R.drawable.weather_widget_bg);
            }
        }
    }

    @Override
    public void updateTextColor(int color) {
        Context context = getContext();
        // Same rule as the icon tint: under the 3D wallpaper the text uses the profile's
        // iconLabelColor instead of the passed color.
        if (WallpaperRecommendHelper.isEnableWallpaper3D(context)) {
            super.updateTextColor(LauncherAppState.getInstance(context).getInvariantDeviceProfile()
                    .getDeviceProfile(context).iconLabelColor);
            return;
        }
        super.updateTextColor(color);
    }

    /**
     * Empty override, so no superclass date-change handling runs here.
     */
    @Override
    public void onDateChange() {

    }
}
