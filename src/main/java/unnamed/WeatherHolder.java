package unnamed;

import com.weather.widget.WidgetWeatherActivity;

/** Holds the weather screen its runnable reloads the forecast for. */
public final class WeatherHolder {
    public final WidgetWeatherActivity activity;

    public WeatherHolder(WidgetWeatherActivity activity) {
        this.activity = activity;
    }
}
