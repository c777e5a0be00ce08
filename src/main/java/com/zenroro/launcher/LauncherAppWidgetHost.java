package com.zenroro.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.weather.widget.LiuDigtalClock7;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.widget.ClockView;
import com.zenroro.launcher.widget.weather.AdaptLiuDigitalClock;
import com.zenroro.launcher.widget.weather.DigitalClockWeather3D;
import com.zenroro.launcher.widget.weather.LiuDigitalClock5;
import com.zenroro.launcher.widget.weather.LiuDigitalClock6;

import java.util.ArrayList;

import unnamed.PhotoFrameHost;

/**
 * The launcher's host of the app widgets placed on the home screen. The widget picker offers the
 * launcher's own widgets too (the clocks and the photo frame), which the launcher shows itself.
 */
public class LauncherAppWidgetHost extends AppWidgetHost {
    /** The extra of the picker's result that names the own widget picked (its view's class). */
    public static final String EXTRA_CUSTOM_WIDGET = "custom_widget";
    private static final Class<?>[] WIDGETS = {ClockView.class, LiuDigitalClock5.class,
            LiuDigitalClock6.class, LiuDigtalClock7.class, AdaptLiuDigitalClock.class,
            DigitalClockWeather3D.class, PhotoFrameHost.class};
    private static final int[] TITLES = {R.string.widget_clock, R.string.widget_digital_clock,
            R.string.widget_moon_clock, R.string.widget_weather_clock, R.string.widget_adaptive_clock,
            R.string.widget_3d_clock, R.string.widget_photo_frame};

    public LauncherAppWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    /** The posted start: the host begins receiving its widgets' updates. */
    public static void runPostedTask(LauncherAppWidgetHost host) {
        host.startListening();
    }

    /** The system's widget picker for a new widget id, with the launcher's own widgets listed. */
    public Intent getPickIntent(Context context) {
        ArrayList<AppWidgetProviderInfo> infos = new ArrayList<>();
        ArrayList<Bundle> extras = new ArrayList<>();
        for (int i = 0; i < WIDGETS.length; i++) {
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(context, WIDGETS[i]);
            info.label = context.getString(TITLES[i]);
            infos.add(info);
            Bundle extra = new Bundle();
            extra.putString(EXTRA_CUSTOM_WIDGET, WIDGETS[i].getName());
            extras.add(extra);
        }
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, allocateAppWidgetId())
                .putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_INFO, infos)
                .putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS, extras);
    }

    /**
     * A new item of the own widget that the picker's result names, four cells wide and two high
     * (the photo frame two by two); null for any other result.
     */
    public static LauncherAppWidgetInfo getPickedWidget(Context context, Intent result) {
        String name = result == null ? null : result.getStringExtra(EXTRA_CUSTOM_WIDGET);
        if (name == null) {
            return null;
        }
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(new ComponentName(context, name));
        info.spanX = name.equals(PhotoFrameHost.class.getName()) ? 2 : 4;
        info.spanY = 2;
        return info;
    }

    /** The view of an own widget's item (its class takes a context and no attributes). */
    public static View createCustomView(Context context, LauncherAppWidgetInfo info) {
        try {
            View view = (View) Class.forName(info.providerName.getClassName())
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
            view.setTag(info);
            if (view instanceof PhotoFrameHost) {
                ((PhotoFrameHost) view).setWidgetId((int) info.id);
            }
            return view;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
