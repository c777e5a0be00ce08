package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The preferences the theme picker keeps its choices in.
 */
public final class ColorPrefs {
    public final Object prefs;
    public final int kind;
    /** For decoding an asset's region: who gets the cropped bitmap, the asset and the region. */
    public Object callback;
    public Object asset;
    public Object cropRect;

    public ColorPrefs(Context context, int kind) {
        this.kind = kind;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Whether the themed (custom coloured) icons were last turned on here. */
    public boolean isCustomized() {
        return ((android.content.SharedPreferences) prefs).getBoolean("themepicker_themed_icon_enabled", false);
    }
}
