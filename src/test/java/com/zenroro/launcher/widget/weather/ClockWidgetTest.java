/*
 * Robolectric tests of the launcher's clock widgets. They place clocks through the overview's
 * widget button and the picker, check what a tap on a clock or on its weather icon starts, check
 * how placed clocks follow the wallpaper's colours, and check what a clock shows from stored
 * weather. placeWidget drives the picker and then finds the newest widget item in the static
 * background model, so every caller first waits for the loader after building the Launcher. The
 * tests share state through default shared preferences, that static model and the main looper,
 * which each wait step idles.
 */
package com.zenroro.launcher.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;
import com.zenroro.launcher.HomeScreenModelTest;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.LauncherAppWidgetInfo;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.widget.ClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import t2.TaskHelper;
import unnamed.ListUtil;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

    /**
     * The overview's widget button, then the picker's choice of the launcher's widget with the
     * label: the widget on the home screen.
     */
    public static View placeWidget(Launcher launcher, String label) {
        // The returned intent is the picker the widget button started; its extras carry the
        // offered providers and, in a second list, the extras bundle for each of them.
        Intent picker = openWidgetPicker(launcher);
        ArrayList<AppWidgetProviderInfo> infos = picker.getParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_INFO);
        ArrayList<Bundle> extras = picker.getParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS);
        // infos and extras are read as parallel lists, so the index of the first matching label
        // also picks the bundle to send back; a label that is not offered runs i past the end, and
        // get then throws and fails the test.
        int i = 0;
        while (!label.equals(infos.get(i).label)) {
            i++;
        }
        // Delivering the picker's result straight to the launcher plays the user's choice:
        // RESULT_OK with the chosen provider's extras makes the launcher add that widget.
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(extras.get(i)));
        // The item is added through the loader, so it is only in sBgDataModel after this wait.
        HomeScreenModelTest.waitForLoader();
        // The widget just placed is taken to be the widget item with the highest id, e.g. ids 5
        // and 9 give 9; this relies on a newly added item getting a larger id than those already
        // there.
        LauncherAppWidgetInfo placed = null;
        for (ItemInfo item : LauncherModel.sBgDataModel.workspaceItems) {
            if (item instanceof LauncherAppWidgetInfo && (placed == null || item.id > placed.id)) {
                placed = (LauncherAppWidgetInfo) item;
            }
        }
        // placed is reassigned in the loop and so cannot be captured by the lambda; this
        // effectively final copy can.
        LauncherAppWidgetInfo widget = placed;
        // Matches the view bound to that exact info object, not just any widget.
        return launcher.getWorkspace().getFirstMatch((info, v) -> info == widget);
    }

    private static Intent openWidgetPicker(Launcher launcher) {
        launcher.showOverviewMode(false);
        launcher.findViewById(R.id.widget_button).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call of this
        // helper returns the picker started by its own click.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void clocksPlacedFromTheWidgetButtonShowTheTimeAndATapOpensTheAlarmsOrTheWeather() {
        // Committed before the Launcher is built, so the activity starts with the welcome flag
        // already off.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_first_run_welcome", false).apply();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenModelTest.waitForLoader();
        // The picker left without a choice places nothing.
        shadowOf(launcher).receiveResult(openWidgetPicker(launcher), Activity.RESULT_CANCELED, null);
        HomeScreenModelTest.waitForLoader();
        // After a canceled result no widget view of any kind may be on the workspace.
        assertNull(launcher.getWorkspace().getFirstMatch((info, v) -> info instanceof LauncherAppWidgetInfo));

        LiuDigitalClock5 clock = (LiuDigitalClock5) placeWidget(launcher, "Digital clock");
        // Only the first three characters, the hour and colon, are compared, so a minute tick
        // between drawing and asserting still passes: "14:07" against "14:08" compares "14:" with
        // "14:". A change of hour in between would fail.
        assertEquals(DateFormat.format("HH:mm", new Date()).toString().substring(0, 3),
                clock.clockTimeTv.getText().toString().substring(0, 3));
        clock.weatherIconIv.performClick();
        // The weather icon's tap must start WidgetWeatherActivity, checked by the component's
        // class name.
        Intent weather = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WidgetWeatherActivity.class.getName(), weather.getComponent().getClassName());
        // The captured intent is replayed to build the weather screen as the system would start
        // it.
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, weather).setup().get();
        // Runs the work the screen posted while starting, so the visibility and text read below
        // are final.
        shadowOf(Looper.getMainLooper()).idle();
        // With no stored weather, the screen is expected to hide its progress view and show the
        // weather_none string as the place.
        assertEquals(View.INVISIBLE, screen.progressView.getVisibility());
        assertEquals(screen.getString(R.string.weather_none),
                ((TextView) screen.findViewById(R.id.weather_place)).getText().toString());
        // A tap on the clock itself, not on its icon, must open the alarm list.
        clock.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());

        // The plain Clock widget is placed into the same workspace and must also open the alarm
        // list on a tap.
        ClockView plain = (ClockView) placeWidget(launcher, "Clock");
        plain.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());

        // The widgets are saved: the next start shows them again.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        // The second Launcher is built from what the first one saved; both clock views must be
        // found again after the loader has run.
        HomeScreenModelTest.waitForLoader();
        assertTrue(again.getWorkspace().getFirstMatch((info, v) -> v instanceof LiuDigitalClock5) != null);
        assertTrue(again.getWorkspace().getFirstMatch((info, v) -> v instanceof ClockView) != null);
    }

    /** A device hands out the wallpaper set as a drawable; Robolectric's manager hands out none. */
    @Implements(WallpaperManager.class)
    public static class ShadowWallpaperDrawable extends ShadowWallpaperManager {
        /**
         * Robolectric's ShadowWallpaperManager keeps the bitmap passed to setBitmap; this override
         * wraps the system-flag bitmap in a BitmapDrawable so code that reads getDrawable sees the
         * test's wallpaper, and returns null while no bitmap is set.
         */
        @Implementation
        protected Drawable getDrawable() {
            Bitmap bitmap = getBitmap(WallpaperManager.FLAG_SYSTEM);
            return bitmap == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        }
    }

    @Test
    @Config(shadows = ShadowWallpaperDrawable.class)
    public void placedClocksTakeTheWallpapersColoursWhenShownAndWhenTheWallpaperChanges() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_first_run_welcome", false).apply();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenModelTest.waitForLoader();
        // The white wallpaper is set before any clock is placed, so the clocks pick their first
        // colours from it.
        WallpaperManager wallpapers = WallpaperManager.getInstance(launcher);
        wallpapers.setBitmap(plainBitmap(0xFFFFFFFF));
        // The adaptive and 3D clocks share the LiuDigtalClock type and are checked in one loop;
        // the digital clock placed next is the one expected not to follow the wallpaper.
        LiuDigtalClock[] clocks = {(LiuDigtalClock) placeWidget(launcher, "Adaptive clock"),
                (LiuDigtalClock) placeWidget(launcher, "3D clock")};
        LiuDigitalClock5 fixed = (LiuDigitalClock5) placeWidget(launcher, "Digital clock");
        // The palette colours are worked out off the main thread, so the checks below wait for
        // those steps to finish first.
        waitForPalette();
        // Over a plain white wallpaper the text and the weather icon take the dark colour.
        for (LiuDigtalClock clock : clocks) {
            assertEquals(clock.mDarkColor, clock.clockTimeTv.getCurrentTextColor());
            // The filter is compared with equals, so both its colour and its SRC_ATOP mode must
            // match.
            assertEquals(new PorterDuffColorFilter(clock.mDarkColor, PorterDuff.Mode.SRC_ATOP),
                    clock.weatherIconIv.getColorFilter());
        }
        // The digital clock keeps its own colours.
        assertEquals(0xFFFFFFFF, fixed.clockTimeTv.getCurrentTextColor());
        // The digital clock's icon must still have no filter at all.
        assertNull(fixed.weatherIconIv.getColorFilter());
        // A dark blue bitmap replaces the white one, and the change broadcast is then sent so the
        // placed clocks recompute; they must switch to their light colour.
        wallpapers.setBitmap(plainBitmap(0xFF202060));
        launcher.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        waitForPalette();
        for (LiuDigtalClock clock : clocks) {
            assertEquals(clock.mLightColor, clock.clockTimeTv.getCurrentTextColor());
            assertEquals(new PorterDuffColorFilter(clock.mLightColor, PorterDuff.Mode.SRC_ATOP),
                    clock.weatherIconIv.getColorFilter());
        }
    }

    private static Bitmap plainBitmap(int color) {
        // A 16 by 16 ARGB_8888 bitmap whose every pixel eraseColor sets to the one colour, so the
        // palette has a single colour to find.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The palette steps queued so far have run, and their colours are on the clocks. */
    private static void waitForPalette() {
        // Delivers work already queued on the main looper, which may itself queue more palette
        // steps.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array, because a lambda can only capture effectively final locals and must
        // still flip the flag.
        boolean[] done = {false};
        // An empty task whose callback sets the flag; waiting for that callback relies on
        // TaskHelper finishing the palette steps queued before it and delivering their results
        // through the main looper.
        TaskHelper.execute(() -> { }, s -> done[0] = true);
        while (!done[0]) {
            // Keeps running main-looper work until the empty task's callback has set the flag.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more pass applies any colour updates the palette callbacks posted last.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clockShowsTimeDateAndStoredWeather() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Committed synchronously before the clock is built, since the checks right after
        // construction expect the clock to show this weather already.
        activity.getSharedPreferences(WidgetWeatherActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(WidgetWeatherActivity.KEY_WEATHER,
                        "{\"locality\":\"Lyon\",\"iconCode\":32,\"temperature\":\"23\",\"unit\":\"°C\"}")
                .commit();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // The time is read before and after construction; the clock's text must equal one of the
        // two, so a minute change during construction does not fail the test.
        String before = DateFormat.format("HH:mm", new Date()).toString();
        LiuDigitalClock5 clock = new LiuDigitalClock5(activity);
        root.addView(clock);
        String shown = clock.clockTimeTv.getText().toString();

        assertTrue(shown.equals(before) || shown.equals(DateFormat.format("HH:mm", new Date()).toString()));
        // The stored temperature and unit are shown joined: "23" and "°C" give "23°C".
        assertEquals("23°C", clock.temperatureTv.getText().toString());
        // The drawable is checked by the resource id it was created from; the stored icon code
        // must map to weather_sunny.
        assertEquals(R.drawable.weather_sunny,
                shadowOf(clock.weatherIconIv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutStoredWeatherTheClockShowsTheUnknownIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiuDigitalClock6 clock = new LiuDigitalClock6(activity);
        // With nothing stored, the temperature text is empty and the icon is weather_unknow.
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
        // With no list saved under picPreURL, the adaptive clock uses the colour passed in as it
        // is.
        clock.updateTextColor(0xFF112233);
        assertEquals(0xFF112233, clock.clockTimeTv.getCurrentTextColor());

        // Once this list is saved under picPreURL in default preferences, the same call must
        // ignore the passed colour.
        ListUtil.saveList(Arrays.asList("data", "data/layer_1.png"),
                PreferenceManager.getDefaultSharedPreferences(activity), "picPreURL");
        clock.updateTextColor(0xFF112233);
        // The expected colour is the label colour of the device profile that the launcher's app
        // state gives for this activity.
        int labelColor = LauncherAppState.getInstance(activity).getInvariantDeviceProfile()
                .getDeviceProfile(activity).iconLabelColor;
        assertEquals(labelColor, clock.clockTimeTv.getCurrentTextColor());
    }
}
