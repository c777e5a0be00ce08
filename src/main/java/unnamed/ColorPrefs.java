package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The preferences the theme picker keeps its choices in.
 */
public final class ColorPrefs {
    public final Object prefs;
    public final int kind;

    public ColorPrefs(Context context, int kind) {
        this.kind = kind;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
