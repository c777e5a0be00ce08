package unnamed;

import android.view.LayoutInflater;

import java.util.List;

/**
 * The icon theme picker's state: which themes it lists (mode 1: installed launcher icon packs),
 * and the context and inflater its list uses.
 */
public final class ThemePicker {
    public int mode;
    public Object context;
    public LayoutInflater inflater;

    /** Whether a theme of the same package is already listed. */
    public static boolean containsTheme(List themes, ThemeInfo theme) {
        for (Object o : themes) {
            if (((ThemeInfo) o).packageName.equals(theme.packageName)) {
                return true;
            }
        }
        return false;
    }
}
