package unnamed;

import android.content.Context;

/**
 * Writes the theme picker's choices to the launcher's customisation provider and keeps them in
 * the preferences.
 */
public final class ThemeManager {
    public final Object resolver;
    public final Object uriHolder;
    public final Object prefsHolder;

    public ThemeManager(Context context) {
        this.resolver = context.getContentResolver();
        this.uriHolder = new ContentUriHolder(new IconDecoratorUris(context).baseUri);
        this.prefsHolder = new ColorPrefs(context, 0);
    }
}
