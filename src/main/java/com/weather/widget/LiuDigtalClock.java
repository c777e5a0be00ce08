package com.weather.widget;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

import java.util.Date;

import androidx.palette.graphics.Palette;

import t2.TaskHelper;
import unnamed.ClickDispatcher2;
import unnamed.ClockHolder;
import unnamed.DateChangeListener;
import unnamed.MixedCallbackHolder;
import unnamed.PaletteHelper;
import unnamed.TaskRunnable1;
import unnamed.TaskRunnable3;
import unnamed.WeatherPlace;

/**
 * Digital clock widget: the time, the date and the last stored weather (icon and temperature).
 * Each variant gives its layout through getLayoutResourcesID (0 takes the plain one).
 */
public abstract class LiuDigtalClock extends FrameLayout implements DateChangeListener {
    public TextView clockTimeTv;
    public TextView calendarTv;
    public TextView temperatureTv;
    public ImageView weatherIconIv;
    public int mDarkColor = 0xFF333333;
    public int mLightColor = 0xFFFFFFFF;
    public boolean userLiveWeatherIcon = false;
    private WeatherPlace mLiveWeather;
    /** How the text takes its colour: from the wallpaper (the default), or fixed dark or light. */
    public static final int TEXT_COLOR_WALLPAPER = 0;
    public static final int TEXT_COLOR_DARK = 1;
    public static final int TEXT_COLOR_LIGHT = 2;
    public int mTextColorMode = TEXT_COLOR_WALLPAPER;

    /**
     * Refreshes the time every second until the minute ticks arrive (see removeSecondUpdate).
     */
    private final Runnable mSecondUpdate = new Runnable() {
        @Override
        public void run() {
            updateTime();
            postDelayed(this, 1000L);
        }
    };

    private final BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_WALLPAPER_CHANGED.equals(intent.getAction())) {
                updatePalette();
                return;
            }
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                removeSecondUpdate();
            } else {
                onDateChange();
            }
            updateTime();
        }
    };

    public LiuDigtalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layout = getLayoutResourcesID();
        LayoutInflater.from(context).inflate(layout != 0 ? layout : R.layout.digital_clock_widget, this, true);
        clockTimeTv = findViewById(R.id.clock_time);
        calendarTv = findViewById(R.id.clock_calendar);
        temperatureTv = findViewById(R.id.clock_temperature);
        weatherIconIv = findViewById(R.id.clock_weather_icon);
        updateTime();
        updateWeather();
        // A tap on the weather opens the weather screen, elsewhere the alarms (handleClick).
        ClickDispatcher2 click = new ClickDispatcher2(this, 11);
        setOnClickListener(click);
        weatherIconIv.setOnClickListener(click);
        temperatureTv.setOnClickListener(click);
    }

    /** Each time the home screen shows, the time and the stored weather are shown again. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            post(new TaskRunnable3(this, 20));
        }
    }

    public abstract int getLayoutResourcesID();

    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(getContext());
    }

    public boolean supportChangeTypeface() {
        return true;
    }

    public boolean isSupportChangeTextColor() {
        return true;
    }

    public void removeSecondUpdate() {
        removeCallbacks(mSecondUpdate);
    }

    /**
     * The date or the time zone changed: the stored weather is read again.
     */
    @Override
    public void onDateChange() {
        updateWeather();
    }

    public void updateTime() {
        Date now = new Date();
        if (clockTimeTv != null) {
            clockTimeTv.setText(DateFormat.format(is24HourFormat() ? "HH:mm" : "h:mm", now));
        }
        if (calendarTv != null) {
            calendarTv.setText(DateFormat.format("EEE, MMM d", now));
        }
    }

    /**
     * Shows the weather stored by WidgetWeatherActivity, or the unknown-weather icon.
     */
    public void updateWeather() {
        mLiveWeather = WidgetWeatherActivity.parseWeather(WidgetWeatherActivity.readWeatherData(getContext()), null);
        if (temperatureTv != null) {
            temperatureTv.setText(mLiveWeather == null ? "" : mLiveWeather.temperature + mLiveWeather.unit);
        }
        updateImageColor(mLiveWeather == null ? R.drawable.weather_unknow : mLiveWeather.getIcon());
    }

    /**
     * The style is the text color (mDarkColor or mLightColor).
     */
    public void updateStyle(int style) {
        updateTextColor(style);
    }

    public void updateTextColor(int color) {
        if (!isSupportChangeTextColor()) {
            return;
        }
        if (clockTimeTv != null) {
            clockTimeTv.setTextColor(color);
        }
        if (calendarTv != null) {
            calendarTv.setTextColor(color);
        }
        if (temperatureTv != null) {
            temperatureTv.setTextColor(color);
        }
        setWeatherIconColorFilter(true, color);
    }

    public void setWeatherIconColorFilter(boolean isChanged, int color) {
        if (weatherIconIv == null) {
            return;
        }
        if (isChanged) {
            weatherIconIv.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } else {
            weatherIconIv.clearColorFilter();
        }
    }

    /**
     * Shows the given weather icon (a drawable id).
     */
    public void updateImageColor(int icon) {
        if (weatherIconIv != null) {
            weatherIconIv.setImageResource(icon);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_WALLPAPER_CHANGED);
        getContext().registerReceiver(mTimeReceiver, filter);
        post(mSecondUpdate);
        updatePalette();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(mTimeReceiver);
        removeCallbacks(mSecondUpdate);
    }

    /** A tap on the clock: its weather part opens the weather screen, the rest the phone's alarms. */
    public static void handleClick(LiuDigtalClock clock, View view) {
        Context context = clock.getContext();
        Intent intent = view == clock.weatherIconIv || view == clock.temperatureTv
                ? new Intent(context, WidgetWeatherActivity.class)
                : new Intent(android.provider.AlarmClock.ACTION_SHOW_ALARMS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ignored) {
            // no alarm clock app on this device
        }
    }

    public static WeatherPlace getLiveWeather(LiuDigtalClock clock) {
        return clock.mLiveWeather;
    }

    public static Context getClockContext(LiuDigtalClock clock) {
        return clock.getContext();
    }

    public static boolean usesWallpaperColor(LiuDigtalClock clock) {
        return clock.mTextColorMode == TEXT_COLOR_WALLPAPER;
    }

    public static boolean isDarkTextMode(LiuDigtalClock clock) {
        return clock.mTextColorMode == TEXT_COLOR_DARK;
    }

    public static boolean isLightTextMode(LiuDigtalClock clock) {
        return clock.mTextColorMode == TEXT_COLOR_LIGHT;
    }

    /**
     * The wallpaper's palettes arrived: over a light wallpaper the text takes the dark colour,
     * over a dark one the light colour. Only the first palette counts; none changes nothing.
     */
    public static void applyPalettes(LiuDigtalClock clock, Palette[] palettes) {
        if (usesWallpaperColor(clock) && palettes[0] != null) {
            clock.updateTextColor(PaletteHelper.getInstance().isDarkPalette(palettes[0]) ? clock.mDarkColor : clock.mLightColor);
        }
    }

    /**
     * A style handed to the clock from another thread (ViewUpdateRunnable kind 0), applied on the
     * main thread: its text colour (updateStyle).
     */
    public static void applyValue(LiuDigtalClock clock, int style) {
        clock.updateStyle(style);
    }

    /** The posted refresh: time and weather are shown again. */
    public static void runPostedTask(LiuDigtalClock clock) {
        clock.updateTime();
        clock.updateWeather();
    }

    /**
     * Run when the clock is placed and when the wallpaper changes: the wallpaper's palette is made
     * off the main thread (TaskRunnable1 kind 16), then the holder posts TaskRunnable2 kind 20 on
     * the clock, whose text and weather icon take the dark or the light colour.
     */
    public void updatePalette() {
        Palette[] palettes = new Palette[1];
        ClockHolder holder = new ClockHolder(this, this);
        TaskHelper.execute(new TaskRunnable1(16, holder, palettes), new MixedCallbackHolder(10, palettes, holder)::back);
    }

    /**
     * What the clock's text colour is picked from: the wallpaper as a bitmap, or null when it cannot
     * be read.
     */
    public static Bitmap getPaletteSource(Context context) {
        try {
            Drawable wallpaper = WallpaperManager.getInstance(context).getDrawable();
            if (wallpaper instanceof BitmapDrawable) {
                return ((BitmapDrawable) wallpaper).getBitmap();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
