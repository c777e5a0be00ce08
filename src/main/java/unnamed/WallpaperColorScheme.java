package unnamed;

import android.app.WallpaperColors;
import android.graphics.Color;

import java.util.ArrayList;

/**
 * The colours of the wallpaper that icon and text colours follow: its primary colour as the seed,
 * its secondary and tertiary colours (when it has them) as extra ones.
 */
public final class WallpaperColorScheme {
    public final ArrayList<Integer> seedColors = new ArrayList<>();
    public final ArrayList<Integer> extraColors = new ArrayList<>();

    public WallpaperColorScheme(WallpaperColors colors) {
        seedColors.add(colors.getPrimaryColor().toArgb());
        Color secondary = colors.getSecondaryColor();
        if (secondary != null) {
            extraColors.add(secondary.toArgb());
        }
        Color tertiary = colors.getTertiaryColor();
        if (tertiary != null) {
            extraColors.add(tertiary.toArgb());
        }
    }
}
