/*
 * Maps weather condition codes to drawable resource ids through a 49-entry table indexed by code;
 * locality and country are plain fields that sit beside the table.
 */
package unnamed;

import com.zenroro.launcher.heart.R;

/**
 * The weather icons by condition code (0-47, and 48 for "not available").
 */
public final class WeatherIconColors {
    /** Where a parsed forecast is for. */
    public String locality;
    public String country;

    private static final int STORM = R.drawable.weather_storm;
    private static final int RAIN = R.drawable.weather_rain;
    private static final int SNOW = R.drawable.weather_snow;
    private static final int FOG = R.drawable.weather_fog;
    private static final int CLOUDY = R.drawable.weather_cloudy;
    private static final int SUNNY = R.drawable.weather_sunny;

    /**
     * The index is the code itself, with ten entries per row: code 19 is the last entry of the
     * second row, FOG, and code 32 is SUNNY. Codes outside 0 to 48 fall outside the array.
     */
    private static final int[] ICONS = {
            STORM, STORM, STORM, STORM, STORM, SNOW, RAIN, SNOW, RAIN, RAIN,
            RAIN, RAIN, RAIN, SNOW, SNOW, SNOW, SNOW, RAIN, RAIN, FOG,
            FOG, FOG, FOG, CLOUDY, CLOUDY, CLOUDY, CLOUDY, CLOUDY, CLOUDY, CLOUDY,
            CLOUDY, SUNNY, SUNNY, SUNNY, SUNNY, RAIN, SUNNY, STORM, STORM, STORM,
            RAIN, SNOW, SNOW, SNOW, CLOUDY, STORM, SNOW, STORM, R.drawable.weather_unknow};

    /**
     * The shared array itself is returned, so a write by any caller changes it for every other
     * user.
     */
    public static int[] getIcons() {
        return ICONS;
    }
}
