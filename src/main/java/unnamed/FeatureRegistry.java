package unnamed;

import android.content.Context;

/**
 * Finds the theme manager of a context, which knows whether themed icons are on.
 */
public final class FeatureRegistry {
    private static final FeatureRegistry INSTANCE = new FeatureRegistry();

    public static FeatureRegistry getInstance() {
        return INSTANCE;
    }

    public ThemeManager forContext(Context context) {
        return ThemeManager.getInstance(context);
    }
}
