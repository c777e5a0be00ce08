package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Applies an icon adapter configuration: the JSON (read from the app's assets) that the wallpaper
 * colour theme colours its icons by.
 */
public final class IconAdapterHelper {
    /** The preference that holds the configuration in force. */
    public static final String PREF_ICON_ADAPTER_CONFIG = "pref_icon_adapter_config";

    public static void applyConfig(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PREF_ICON_ADAPTER_CONFIG, json).apply();
    }
}
