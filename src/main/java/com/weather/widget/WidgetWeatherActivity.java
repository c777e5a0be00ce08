package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TaskRunnable3;
import unnamed.WeatherPlace;

/**
 * The weather screen of the clock widgets (a tap on a clock's weather): shows the place and its
 * last weather, which it keeps in its preferences as a JSON object (WeatherPlace's field names).
 */
public class WidgetWeatherActivity extends Activity {
    public static final String PREFS_NAME = "widget_weather";
    public static final String KEY_WEATHER = "last_weather_data";

    public SharedPreferences prefs;
    public WeatherPlace weatherPlace = new WeatherPlace();
    public Handler handler;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        handler = new Handler();
        setContentView(R.layout.widget_weather_activity);
        progressView = findViewById(R.id.weather_progress);
        // The stored weather shows once the screen is up, and the progress goes.
        handler.post(new TaskRunnable3(this, 29));
    }

    /**
     * Reads the stored weather into weatherPlace and shows it: the place, the condition's icon,
     * the temperature and the description; "no weather" when none is stored.
     */
    public void updateWeather() {
        WeatherPlace place = parseWeather(readWeatherData(this), weatherPlace);
        if (place != null) {
            weatherPlace = place;
        }
        ((TextView) findViewById(R.id.weather_place)).setText(place == null ? getString(R.string.weather_none)
                : TextUtils.isEmpty(place.country) ? place.locality : place.locality + ", " + place.country);
        ((ImageView) findViewById(R.id.weather_icon)).setImageResource(place == null ? R.drawable.weather_unknow : place.getIcon());
        ((TextView) findViewById(R.id.weather_temperature)).setText(place == null ? "" : place.temperature + place.unit);
        ((TextView) findViewById(R.id.weather_description)).setText(place == null ? "" : place.weatherDescription);
    }

    public static String readWeatherData(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_WEATHER, null);
    }

    /**
     * Fills place (a new one when null) from the stored JSON; null when there is none or it does
     * not parse.
     */
    public static WeatherPlace parseWeather(String data, WeatherPlace place) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(data);
            WeatherPlace p = place != null ? place : new WeatherPlace();
            p.woeid = json.optString("woeid", p.woeid);
            p.country = json.optString("country", p.country);
            p.locality = json.optString("locality", p.locality);
            p.iconCode = json.optInt("iconCode", p.iconCode);
            p.temperature = json.optString("temperature", p.temperature);
            p.unit = json.optString("unit", p.unit);
            p.lowTemp = json.optString("lowTemp", p.lowTemp);
            p.highTemp = json.optString("highTemp", p.highTemp);
            p.weatherDescription = json.optString("weatherDescription", p.weatherDescription);
            p.lat = json.optString("lat", p.lat);
            p.lon = json.optString("lon", p.lon);
            return p;
        } catch (JSONException e) {
            return null;
        }
    }
}
