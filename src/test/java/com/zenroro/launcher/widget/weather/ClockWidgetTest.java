package com.zenroro.launcher.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.widget.FrameLayout;

import com.weather.widget.WidgetWeatherActivity;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

import unnamed.ListUtil;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

    @Test
    public void clockShowsTimeDateAndStoredWeather() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSharedPreferences(WidgetWeatherActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(WidgetWeatherActivity.KEY_WEATHER,
                        "{\"locality\":\"Lyon\",\"iconCode\":32,\"temperature\":\"23\",\"unit\":\"°C\"}")
                .commit();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        String before = DateFormat.format("HH:mm", new Date()).toString();
        LiuDigitalClock5 clock = new LiuDigitalClock5(activity);
        root.addView(clock);
        String shown = clock.clockTimeTv.getText().toString();

        assertTrue(shown.equals(before) || shown.equals(DateFormat.format("HH:mm", new Date()).toString()));
        assertEquals("23°C", clock.temperatureTv.getText().toString());
        assertEquals(R.drawable.weather_sunny,
                shadowOf(clock.weatherIconIv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutStoredWeatherTheClockShowsTheUnknownIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiuDigitalClock6 clock = new LiuDigitalClock6(activity);
        assertEquals("", clock.temperatureTv.getText().toString());
        assertEquals(R.drawable.weather_unknow,
                shadowOf(clock.weatherIconIv.getDrawable()).getCreatedFromResId());
        // The dark style recolors the time text with this variant's own blue.
        clock.updateStyle(clock.mDarkColor);
        assertEquals(0xFF3368A2, clock.clockTimeTv.getCurrentTextColor());
    }

    @Test
    public void withThe3dWallpaperOnTheAdaptiveClockTakesTheHomeScreenLabelColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdaptLiuDigitalClock clock = new AdaptLiuDigitalClock(activity);
        clock.updateTextColor(0xFF112233);
        assertEquals(0xFF112233, clock.clockTimeTv.getCurrentTextColor());

        ListUtil.saveList(Arrays.asList("data", "data/layer_1.png"),
                PreferenceManager.getDefaultSharedPreferences(activity), "picPreURL");
        clock.updateTextColor(0xFF112233);
        int labelColor = LauncherAppState.getInstance(activity).getInvariantDeviceProfile()
                .getDeviceProfile(activity).iconLabelColor;
        assertEquals(labelColor, clock.clockTimeTv.getCurrentTextColor());
    }
}
