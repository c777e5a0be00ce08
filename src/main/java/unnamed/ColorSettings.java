package unnamed;

import android.content.Context;

import com.zenroro.launcher.heart.R;

/**
 * Settings of the icon colour scheme section.
 */
public final class ColorSettings {

    private ColorSettings() {
    }

    /** How many colours the icon colour scheme may take at once. */
    public static int getMaxColorCount(Context context) {
        return context.getResources().getInteger(R.integer.icon_color_scheme_multi_size);
    }
}
