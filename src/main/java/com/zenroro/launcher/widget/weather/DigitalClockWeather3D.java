/*
 * Shows the LiuDigtalClock weather clock in a fixed 24-hour layout whose texts are painted with
 * color gradients. When Utilities.IS_13_LAUNCHER holds, the constructor registers a one-shot
 * pre-draw listener on the clock text. Once the clock is measured, that listener resolves a
 * primary and an accent color from the icon pack config and the icon cache's color scheme. It then
 * sets linear gradient shaders on the clock, calendar and temperature texts. Text color updates
 * follow the 3D wallpaper rule of using the launcher's icon label color.
 */
package com.zenroro.launcher.widget.weather;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenroro.launcher.ColorRole;
import com.zenroro.launcher.IconCache;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.wallpaperrecommendation.WallpaperRecommendHelper;
import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;

import unnamed.ColorCandidates;

public class DigitalClockWeather3D extends LiuDigtalClock {

    public DigitalClockWeather3D(Context context) {
        this(context, null);
    }

    public DigitalClockWeather3D(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalClockWeather3D(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is added only when the superclass has supplied the clock text view and the
        // launcher flag is set; otherwise the texts keep plain colors.
        if (clockTimeTv != null && Utilities.IS_13_LAUNCHER) {
            clockTimeTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removes itself first, so the gradients are built once, on the first pre-draw
                    // pass, when the clock's measured size is known.
                    clockTimeTv.getViewTreeObserver()
                            .removeOnPreDrawListener(this);
                    int width =
                            clockTimeTv.getMeasuredWidth();
                    int height =
                            clockTimeTv.getMeasuredHeight();
                    // The clock's measured size is the gradient end point for all three texts, so
                    // the calendar and temperature gradients are scaled to the clock, not to their
                    // own views.
                    Point point =
                            new Point(width, height);
                    IconCache iconCache = LauncherAppState.INSTANCE.getNoCreate().getIconCache();
                    // Without an icon cache or an icon pack config no colors are resolved and no
                    // shader is set; returning false, as every path here does, cancels the current
                    // draw pass.
                    if (iconCache == null) {
                        return false;
                    }
                    if (iconCache.getIconPackConfig() == null) {
                        return false;
                    }

                    // Empty lists are passed when the icon cache has no color scheme, so
                    // resolveColors still receives lists.
                    ArrayList<Integer> primaryColors = new ArrayList<>();
                    ArrayList<Integer> accentColors = new ArrayList<>();
                    if (iconCache.getColorScheme() != null) {
                        primaryColors = (ArrayList<Integer>) iconCache.getColorScheme().seedColors;
                        accentColors = (ArrayList<Integer>) iconCache.getColorScheme().extraColors;
                    }

                    //从图标包配置中取色,作为文字的渐变色
                    ColorCandidates candidates = iconCache.getIconPackConfig()
                            .resolveColors(context,
                                    primaryColors,
                                    accentColors);
                    // Roles 0 and 1 of the resolved candidates serve as the primary and accent
                    // gradient colors.
                    int primaryColor = ColorRole.getColorByRole(candidates, 0);
                    int accentColor = ColorRole.getColorByRole(candidates, 1);
                    GradientManager gradientManager = new GradientManager(getContext(), point);
                    Paint paint = clockTimeTv.getPaint();
                    // The clock text blends primary to accent diagonally across its measured box,
                    // with a tile mode picked at random.
                    LinearGradient linearGradient = new LinearGradient(0, 0, point.x,
                            point.y, new int[]{primaryColor, accentColor}, null,
                            GradientManager.getRandomShaderTileMode());
                    paint.setShader(linearGradient);

                    if (calendarTv != null) {
                        // The calendar gradient starts at the primary color and ends at a random
                        // HSV color, so it can differ each time the gradients are built.
                        LinearGradient linearGradientL = new LinearGradient(0, 0, point.x,
                                point.y, new int[]{primaryColor, GradientManager.getRandomHSVColor()}, null,
                                GradientManager.getRandomShaderTileMode());
                        calendarTv.getPaint().setShader(linearGradientL);
                    }

                    if (temperatureTv != null) {
                        // The temperature gradient starts from the accent color instead, again
                        // ending at a random HSV color.
                        LinearGradient linearGradientT = new LinearGradient(0, 0, point.x,
                                point.y, new int[]{accentColor, GradientManager.getRandomHSVColor()}, null, GradientManager.getRandomShaderTileMode());
                        temperatureTv.getPaint().setShader(linearGradientT);
                    }
                    return false;
                }
            });
        }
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
        return R.layout.digital_clock_weather_widget_3d;
    }

    /**
     * Declines typeface changes but accepts text color changes.
     */
    @Override
    public boolean supportChangeTypeface() {
        return false;
    }

    @Override
    public boolean isSupportChangeTextColor() {
        return true;
    }

    /**
     * Empty override, so the superclass removeSecondUpdate is not run.
     */
    @Override
    public void removeSecondUpdate() {
    }

    @Override
    public void updateImageColor(int color) {
        super.updateImageColor(color);
    }

    @Override
    public void updateTextColor(int color) {
        Context context = getContext();
        // Under the 3D wallpaper the passed color is replaced by the device profile's
        // iconLabelColor; otherwise it goes to the superclass unchanged.
        if (WallpaperRecommendHelper.isEnableWallpaper3D(context)) {
            super.updateTextColor(LauncherAppState.getInstance(context).getInvariantDeviceProfile()
                    .getDeviceProfile(context).iconLabelColor);
            return;
        }
        super.updateTextColor(color);
    }

    @Override
    public void onDateChange() {

    }
}
