/*
 * Plain data holder for one weather location. Identifiers, coordinates, temperatures, unit and
 * description are kept as strings, icon codes as ints, and the forecast and hourly data as lists
 * plus string forms. getIcon maps iconCode to an entry of the table from
 * WeatherIconColors.getIcons(), and toString prints every field in a MyPlace{...} layout.
 */
package unnamed;

import java.util.ArrayList;

public final class WeatherPlace {
    public String woeid = null;
    public String country = null;
    public String locality = null;
    public int icon = 0;
    public int iconCode = 0;
    public String temperature = null;
    public int s8Icon = 0;
    public String lat = "";
    public String lon = "";
    public String lowTemp = "";
    public String highTemp = "";
    public String weatherDescription = "";
    public String unit = "";
    public ArrayList forecastList;
    public String forecastListStr;
    public ArrayList hourDataList;
    public String hourDataListStr;

    public final int getIcon() {
        // Only the upper end is clamped: iconCode 60 reads index 48, while 12 reads index 12, so
        // the table needs at least 49 entries.
        return WeatherIconColors.getIcons()[Math.min(this.iconCode, 48)];
    }

    @Override
    public final String toString() {
        return "MyPlace{woeid='" + this.woeid + "', country='" + this.country + "', locality='" + this.locality + "', icon=" + this.icon + ", iconCode=" + this.iconCode + ", temperature='" + this.temperature + "', s8Icon=" + this.s8Icon + ", lat='" + this.lat + "', lon='" + this.lon + "', lowTemp='" + this.lowTemp + "', hightTemp='" + this.highTemp + "', weatherDescription='" + this.weatherDescription + "', unit='" + this.unit + "', forecastList=" + this.forecastList + ", forecastStrList=" + ((Object)null) + ", forecastLisStr='" + this.forecastListStr + "', hourDataList=" + this.hourDataList + ", hourDataListStr='" + this.hourDataListStr + "'}";
    }
}
