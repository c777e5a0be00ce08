package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs settings work off the UI thread, and reads the stored weather forecast.
 */
public final class EffectConfig {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Preference keys (followed by the effect's name) of the picture effect's saved choices. */
    public static final String PREF_SCREEN = "pref_picture_effect_screen_";
    public static final String PREF_SIZE = "pref_picture_effect_size_";
    public static final String PREF_ORIGINAL_PATHS = "pref_picture_effect_original_paths_";
    public static final String PREF_EFFECT_PATHS = "pref_picture_effect_paths_";
    /** The name of the live effect shown on the home screen. */
    public static final String PREF_EFFECT_NAME = "pref_live_effect_name";
    /** Keys of the RGB light's saved colours (followed by the colour's slot), border type and width. */
    public static final String PREF_RGB_LIGHT_COLOR = "pref_rgb_light_color_";
    public static final String PREF_RGB_LIGHT_BORDER_TYPE = "pref_rgb_light_border_type";
    public static final String PREF_RGB_LIGHT_BORDER_WIDTH = "pref_rgb_light_border_width";

    private EffectConfig() {
    }

    /** The screens the effect shows on: -2 all (the default), -1 the home page, else a page. */
    public static int getScreenSelection(Context context, String effectName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_SCREEN + effectName, -2);
    }

    /** The size of the effect's pictures: 0 small, 1 medium (the default), 2 large. */
    public static int getSizeSelection(Context context, String effectName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_SIZE + effectName, 1);
    }

    /** The pictures picked for the effect, as saved; an empty array when none are. */
    public static String[] getOriginalPicturePaths(Context context, String effectName) {
        return paths(context, PREF_ORIGINAL_PATHS + effectName);
    }

    /** The pictures made for the effect; null when none were made. */
    public static String[] getEffectPicturePaths(Context context, String effectName) {
        String[] paths = paths(context, PREF_EFFECT_PATHS + effectName);
        return paths.length == 0 ? null : paths;
    }

    private static String[] paths(Context context, String key) {
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        return TextUtils.isEmpty(saved) ? new String[0] : saved.split(";");
    }

    /** The RGB light's saved colours; a slot never saved keeps the colour given for it. */
    public static int[] getRGBLightColors(Context context, int[] colors) {
        int[] saved = colors.clone();
        for (int i = 0; i < saved.length; i++) {
            saved[i] = PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_RGB_LIGHT_COLOR + i, saved[i]);
        }
        return saved;
    }

    /** The RGB light's saved border type: 0 (the default) square corners, else rounded. */
    public static int getRGBLightBorderType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_RGB_LIGHT_BORDER_TYPE, 0);
    }

    /** The RGB light's saved border width in pixels; the width given when none is saved. */
    public static float getRGBLightBorderWidth(Context context, float width) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(PREF_RGB_LIGHT_BORDER_WIDTH, width);
    }

    public static void setEffectName(Context context, String effectName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_EFFECT_NAME, effectName).apply();
    }

    /** The live effect's name; "" when none was chosen. */
    public static String getEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_EFFECT_NAME, "");
    }

    /** Runs the task on the worker thread, then tells the callback (when given) that it is done. */
    public static void runAsync(final Runnable task, final StatusCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
                if (callback != null) {
                    callback.back("done");
                }
            }
        });
    }

    /**
     * The stored weather forecast (JSON) with the place it is for; null when there is none or it
     * does not parse.
     */
    public static WeatherIconColors parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(data);
            WeatherIconColors forecast = new WeatherIconColors();
            forecast.locality = json.optString("locality", null);
            forecast.country = json.optString("country", null);
            return forecast;
        } catch (JSONException e) {
            return null;
        }
    }
}
